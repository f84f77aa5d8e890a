/*
 * Edits the user's profile in two network steps. Picking a portrait runs a permission check, an
 * album pick, Luban compression and an upload, then stores the returned URL in headPortrait.
 * Saving sends the nickname, that URL and the gender to editInformation. Only after the save
 * succeeds are the values written back through Utils.saveLogin and a sticky refresh event posted;
 * then the screen closes.
 */
package com.ixrerix.familydoctor.person.ui.my.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.Login;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.util.Utils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.permission.DefaultRationale;
import com.ixrerix.familydoctor.person.permission.PermissionSetting;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 编辑资料: the nickname, portrait and gender that the my tab shows. Saved on the server, then in
 * Config and the saved preferences as a login saves them; the my tab hears EventBRefreshLogin.REFRESH.
 */
public class ModifyUserInfoActivity extends BaseActivity {
    private ApiService apiService;
    private ImageView iv_modify_icon;
    private EditText et_modify_nickname;
    private RadioGroup rg_modify_gender;
    /**
     * Starts as the stored portrait, so a save without a new upload keeps it; only a successful
     * upload replaces it.
     */
    private String headPortrait = Config.headPortrait;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_userinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = App.get().getAppComponent().getApiService();
        setTitle("编辑资料");
        setTitleVisibility(View.VISIBLE);
        iv_modify_icon = findViewById(R.id.iv_modify_icon);
        et_modify_nickname = findViewById(R.id.et_modify_nickname);
        rg_modify_gender = findViewById(R.id.rg_modify_gender);
        et_modify_nickname.setText(Config.nickName);
        // Gender 0 leaves no radio button checked; 2 checks woman, and any other non-zero value
        // checks man.
        if (Config.gender != 0) {
            rg_modify_gender.check(Config.gender == 2 ? R.id.rb_modify_woman : R.id.rb_modify_man);
        }
        GlideUtil.loadCircleImage(mContext, iv_modify_icon, headPortrait, R.drawable.defalt_user_icon);
        iv_modify_icon.setOnClickListener(v -> selectImage());
        findViewById(R.id.tv_modify_save).setOnClickListener(v -> save());
    }

    /** As on the family member screen: permission, then one photo from the album, compressed, uploaded. */
    private void selectImage() {
        // Storage and camera are requested together because the album also allows taking a photo.
        // When a denied permission has been always denied, the settings prompt is shown instead.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .rationale(new DefaultRationale())
                .onGranted(permissions -> Album.image(this)
                        .singleChoice()
                        .camera(true)
                        .columnCount(3)
                        .onResult(result -> {
                            // With single choice at most one entry is expected; a null or empty
                            // result does nothing.
                            if (result != null && result.size() > 0) {
                                compress(result.get(0).getPath());
                            }
                        })
                        .onCancel(cancel -> ToastUtils.normal("已取消"))
                        .start())
                .onDenied(denied -> {
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, denied)) {
                        new PermissionSetting(mContext).showSetting(denied);
                    }
                })
                .start();
    }

    private void compress(String path) {
        Luban.with(mContext)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(Config.IMAGE_PATH)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.error("初始化图片失败");
                    }
                }).launch();
    }

    private void upload(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        submit("正在上传头像...", apiService.uploadPictures("portrait", part), "上传头像失败", result -> {
            // The server's url field becomes the value that save() will send, and the preview
            // reloads from it.
            headPortrait = result.data.getString("url");
            GlideUtil.loadCircleImage(mContext, iv_modify_icon, headPortrait, R.drawable.defalt_user_icon);
        });
    }

    private void save() {
        // The name is trimmed first, so a name made only of spaces is rejected just like an empty
        // one.
        String nickName = et_modify_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.normal("请输入昵称");
            return;
        }
        int checked = rg_modify_gender.getCheckedRadioButtonId();
        // Maps the checked button to 1 for man, 2 for woman and 0 when none is checked; for
        // example, checking woman gives 2.
        int gender = checked == R.id.rb_modify_man ? 1 : checked == R.id.rb_modify_woman ? 2 : 0;
        submit("", apiService.editInformation(nickName, headPortrait, gender),
                "保存失败", result -> {
            Login login = new Login();
            // The current token is copied in, so the stored record carries the same token as
            // before while its nickname, portrait and gender change.
            login.token = Config.token;
            login.nickName = nickName;
            login.headPortrait = headPortrait;
            login.gender = gender;
            Utils.saveLogin(login);
            // The event is posted only after saveLogin, so subscribers that redraw from Config see
            // the new values.
            EventBus.getDefault().postSticky(EventBRefreshLogin.REFRESH);
            ToastUtils.success("保存成功");
            finish();
        });
    }
}
