/*
 * Screen for adding a family member. The user picks a document type, enters the document number
 * and a mobile number, requests and enters an SMS code, picks a relationship and uploads an
 * avatar, then submits. Click handlers collect input into fields. Presenter calls answer through
 * the BaseView callbacks, which update those fields and views. The document type comes from a
 * sticky EventBus IDCard event. The relationship comes from a picker filled by the presenter.
 * imagePath is set only after a successful avatar upload. A CountDownTimer blocks repeated code
 * requests. On success the screen closes and posts an EventBus event, whose code depends on
 * isFirstBind.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBusBean;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.util.IdcardUtil;
import com.ixrerix.common.util.KeyBoardUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.IDCard;
import com.ixrerix.familydoctor.person.permission.DefaultRationale;
import com.ixrerix.familydoctor.person.permission.PermissionSetting;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.home.dialog.SelectIDCardFragment;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.utils.Utils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the presenter's view callbacks. Each loading dialog opened here is closed by
 * endLoading in the success, failure or finish callbacks.
 */
public class AddFamilyPeopleActivity extends BaseActivity implements AddFamilyPeopleContract.BaseView {

    @Inject
    AddFamilyPeoplePresenter mPresenter;

    /**
     * Filled from the intent by ARouter.inject in onCreate, and false when the extra is missing.
     * It chooses which event onSuccess posts and whether the resident id is saved.
     */
    @Autowired
    boolean isFirstBind;

    @BindView(R.id.tv_add_familypeople_zjlx)
    TextView tv_add_familypeople_zjlx;
    @BindView(R.id.et_add_familypeople_code)
    EditText et_add_familypeople_code;
    @BindView(R.id.et_add_familypeople_mobile)
    EditText et_add_familypeople_mobile;
    @BindView(R.id.tv_add_familypeople_get_code)
    TextView tv_add_familypeople_get_code;
    @BindView(R.id.tv_add_familypeople_ch)
    TextView tv_add_familypeople_ch;
    @BindView(R.id.et_add_familypeople_zjhm)
    TextView et_add_familypeople_zjhm;
    @BindView(R.id.iv_add_familypeople_images)
    ImageView iv_add_familypeople_images;
    @BindView(R.id.ll_add_familypeople_images)
    LinearLayout ll_add_familypeople_images;
    @BindView(R.id.tv_add_familypeople_upload)
    TextView tv_add_familypeople_upload;

    /**
     * Key and display name of the chosen document type, both set together in selectIDCard.
     */
    String zjlxId;
    /**
     * Relationship chosen in the picker. Submission stays blocked while it is empty.
     */
    String nickName;
    String zjlxName;
    /**
     * The number used for the last code request. bindFamily rejects a different number typed in
     * afterwards.
     */
    private String mobilePhone;

    private Rationale mRationale;
    private PermissionSetting mSetting;
    /**
     * Value returned by the avatar upload. It is cleared on upload failure, and submission needs
     * it.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected before any click handler runs, because each handler calls
        // mPresenter directly.
        DaggerAddFamilyPeopleComponent
                .builder()
                .appComponent(App.get().getAppComponent())
                .addFamilyPeopleModule(new AddFamilyPeopleModule(this))
                .build()
                .inject(this);

        // Must come after super.onCreate, because it reads getIntent() to set isFirstBind.
        ARouter.getInstance().inject(this);
        mSetting = new PermissionSetting(mContext);
        mRationale = new DefaultRationale();
        // Ticks every 1000 ms for Config.CODE_TIME ms. It is started only by onSmsSuccess.
        adTimeCount = new ADTimeCount(Config.CODE_TIME, 1000);
        setTitle("添加家人");
        setTitleVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_familypeople;
    }



    @OnClick(R.id.tv_add_familypeople_zjlx)
    public void selectZJLX() {
        // The dialog's choice comes back through the sticky IDCard event handled in selectIDCard,
        // not through a return value.
        SelectIDCardFragment.start(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_add_familypeople_ch)
    public void selectCH() {
        // The keyboard is hidden first so the picker shown later by loadNickNames isn't covered.
        KeyBoardUtils.closeKeybord(et_add_familypeople_code, this);
        mPresenter.loadNickNames();
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: type, number,
     * number format, phone, phone format, code, the phone matching the one that got the code,
     * relationship, avatar.
     */
    @OnClick(R.id.tv_add_familypeople)
    public void bindFamily() {
        String phone = et_add_familypeople_mobile.getText().toString();
        String zjhm = et_add_familypeople_zjhm.getText().toString();
        String code = et_add_familypeople_code.getText().toString();
        if (TextUtils.isEmpty(zjlxName)) {
            ToastUtils.normal("请选择证件类型");
            return;
        }

        if (TextUtils.isEmpty(zjhm)) {
            ToastUtils.normal("请输入证件号码");
            return;
        }

        // Key "1" routes the number to IdcardUtil.validateCard, and every other key uses
        // Utils.isOtherCardValid. zjlxId is set together with zjlxName, which was checked
        // non-empty just above.
        if (Integer.parseInt(zjlxId) == 1) {
            //判断身份证是否合法
            if (!IdcardUtil.validateCard(zjhm)) {
                ToastUtils.normal("证件号码不合法");
                return;
            }
        } else {
            if (!Utils.isOtherCardValid(zjhm)) {
                ToastUtils.normal("证件号码不合法");
                return;
            }
        }


        if (TextUtils.isEmpty(phone)) {
            ToastUtils.normal("请输入手机号");
            return;
        }

        if (!Utils.isMobilelValid(phone)) {
            ToastUtils.normal("手机号格式错误");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.normal("请输入验证码");
            return;
        }

        // This comparison runs only after a code has been requested. For example, a code sent to
        // one number and then the field edited to another number makes the user request a new
        // code.
        if (!TextUtils.isEmpty(mobilePhone) && !phone.equals(mobilePhone)) {
            ToastUtils.normal("请获取验证码");
            return;
        }

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.normal("请选择家人关系");
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.normal("请选择头像");
            return;
        }

        // The second argument is false. onFaild or onFinsh closes the dialog, and onSuccess closes
        // the screen.
        startLoading("正在添加...",false);
        mPresenter.bindDoctor(zjlxId, zjhm, phone, code, nickName, imagePath, isFirstBind);
    }

    ADTimeCount adTimeCount;

    /**
     * The button is disabled before the request, so repeated taps can't send twice. onSmsFaild
     * enables it again, or ADTimeCount.onFinish does after a successful send.
     */
    @OnClick(R.id.tv_add_familypeople_get_code)
    public void getPhoneCode() {
        String phone = et_add_familypeople_mobile.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.normal("请输入手机号");
            return;
        }

        if (!Utils.isMobilelValid(phone)) {
            ToastUtils.normal("手机号格式错误");
            return;
        }

        mobilePhone = phone;
        tv_add_familypeople_get_code.setEnabled(false);
        mPresenter.getSMSCode(phone);
    }

    /**
     * Chain: runtime storage and camera permission, then single-image Album picker with camera
     * (GIFs filtered out), then Luban compression into Config.IMAGE_PATH, then presenter upload.
     * Only the upload callbacks set imagePath.
     */
    @OnClick({R.id.ll_add_familypeople_images, R.id.tv_add_familypeople_upload})
    public void selectImages() {
        try {
            AndPermission.with(mContext)
                    .runtime()
                    .permission(
                            Permission.Group.STORAGE,
                            Permission.Group.CAMERA
                    )
                    .rationale(mRationale)
                    .onGranted(permissions -> {
                        Album.image(this)
                                .singleChoice()
                                .camera(true)
                                .columnCount(3)
                                .filterMimeType(mime -> mime.contains("gif"))
                                .afterFilterVisibility(false)
                                .widget(
                                        Widget.newDarkBuilder(AddFamilyPeopleActivity.this)
                                                .title("选择头像")
                                                .statusBarColor(getResources().getColor(R.color.default_green))
                                                .toolBarColor(getResources().getColor(R.color.default_green))
                                                .build()
                                )
                                .onResult(result -> {
                                    // Only the first result is used, because the picker is in
                                    // single-choice mode. An empty or null result does nothing.
                                    if (result != null && result.size() > 0) {
                                        String path = result.get(0).getPath();
                                        // ignoreBy(100) sets Luban's size threshold in KB, and
                                        // files under it are not compressed. The filter passes
                                        // empty paths and .gif paths through without compression.
                                        Luban.with(mContext)
                                                .load(path)
                                                .ignoreBy(100)
                                                .setTargetDir(Config.IMAGE_PATH)
                                                .filter(path2 -> !(TextUtils.isEmpty(path2) || path2.toLowerCase().endsWith(".gif")))
                                                .setCompressListener(new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        // The loading dialog opened here is closed by
                                                        // onUploadIconSuccess or onUploadIconFaild.
                                                        startLoading("正在上传头像...",false);
                                                        mPresenter.uploadPictures(file, "portrait");
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // On compression failure the screen goes back to the
                                                        // upload prompt, and any earlier imagePath is kept.
                                                        ll_add_familypeople_images.setVisibility(View.GONE);
                                                        tv_add_familypeople_upload.setVisibility(View.VISIBLE);
                                                        ToastUtils.error("初始化图片失败");
                                                    }
                                                }).launch();
                                    }
                                })
                                .onCancel(cancel -> ToastUtils.normal("已取消"))
                                .start();
                    })
                    .onDenied(denied -> {
                        // The settings prompt appears only for permanently denied permissions.
                        // Otherwise denial is silent and the user can tap again.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, denied)) {
                            mSetting.showSetting(denied);
                        }
                    })
                    .start();
        } catch (Exception e) {
            // Catches exceptions thrown while building or starting the permission request.
            // Failures inside the later callbacks are not caught here.
            ToastUtils.normal("图片错误");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (adTimeCount != null) {
            adTimeCount.cancel();
        }
    }


    @Override
    public void onUploadIconSuccess(String data) {
        endLoading();
        // Swaps the upload prompt for the avatar preview, which loads the returned value as a
        // round image.
        ll_add_familypeople_images.setVisibility(View.VISIBLE);
        tv_add_familypeople_upload.setVisibility(View.GONE);
        imagePath = data;
        GlideUtil.loadCircleImage(mContext, iv_add_familypeople_images, data, R.drawable.defalt_user_icon);
    }

    @Override
    public void onUploadIconFaild(String msg) {
        endLoading();
        ToastUtils.error(msg);
        // Clearing the path makes bindFamily ask for an avatar again.
        imagePath = "";
        tv_add_familypeople_upload.setVisibility(View.VISIBLE);
        ll_add_familypeople_images.setVisibility(View.GONE);
    }

    @Override
    public void onSmsFaild(String msg) {
        ToastUtils.normal(msg);
        // Restores the button to the same look ADTimeCount.onFinish gives it, so the user can
        // retry right away.
        tv_add_familypeople_get_code.setEnabled(true);
        tv_add_familypeople_get_code.setText("重新获取验证码");
        tv_add_familypeople_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.default_green));
        tv_add_familypeople_get_code.setBackgroundResource(R.drawable.bg_label_click);
    }

    @Override
    public void onSmsSuccess(String data) {
        // The countdown, and with it the disabled button, starts only after the server confirms
        // the send.
        if (adTimeCount != null) {
            adTimeCount.start();
        }
        ToastUtils.normal(data);
    }

    @Override
    public void loadNickNames(List<String> data) {
        showSelectCHDialog(data);
    }

    @Override
    public void onSuccess(String data) {
        // Both branches call finish before posting. Only a first bind stores the returned id as
        // the current resident in Config and in preferences, then posts event code 1006. Otherwise
        // it posts 1007.
        if (isFirstBind) {
            finish();
            Config.residentId = data;
            PerferencesUtil.getinstance(this).saveString(AppParams.residentId, data);
            EventBus.getDefault().post(new EventBusBean(1006, data));
        } else {
            finish();
            EventBus.getDefault().post(new EventBusBean(1007, data));
        }

    }

    @Override
    public void onFaild(String msg) {
        // The loading dialog from bindFamily is closed on failure, and the entered values are kept
        // for a retry.
        endLoading();
        ToastUtils.error(msg);
    }

    @Override
    public void onFinsh() {
        endLoading();
    }

    /**
     * Single-column picker over data. options1 is the chosen index. The wheel starts at the middle
     * item, for example index 2 of 5 items, or index 0 of a single item.
     */
    public void showSelectCHDialog(List<String> data) {

        // 配置器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                nickName = data.get(options1);
                tv_add_familypeople_ch.setText(nickName);
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.default_fontHintColor))
                .setSubmitColor(ContextCompat.getColor(this, R.color.default_green))
                .build();
        pvOptions.setPicker(data);//一级选择器
        pvOptions.setSelectOptions(data.size() / 2);
        pvOptions.show();
    }

    /**
     * Sticky, so an IDCard posted by the selection dialog before this subscriber was registered is
     * still delivered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selectIDCard(IDCard idCard) {
        zjlxName = idCard.value;
        zjlxId = idCard.key;
        tv_add_familypeople_zjlx.setText(zjlxName);
    }

    /**
     * Countdown for the code button. Each tick shows the whole seconds left with a greyed style,
     * and onFinish restores the green style and enables the button.
     */
    class ADTimeCount extends CountDownTimer {
        public ADTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // View updates are wrapped so that an exception from a tick arriving late is swallowed
            // instead of crashing.
            try {
                tv_add_familypeople_get_code.setText("重新获取验证码");
                tv_add_familypeople_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.default_green));
                tv_add_familypeople_get_code.setBackgroundResource(R.drawable.bg_label_click);
                tv_add_familypeople_get_code.setEnabled(true);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            try {
                tv_add_familypeople_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.default_fontHintColor));
                tv_add_familypeople_get_code.setBackgroundResource(R.drawable.bg_label);
                // Integer division truncates. For example, 59800 ms left shows 59.
                tv_add_familypeople_get_code.setText(millisUntilFinished / 1000 + "s后重新获取");
            } catch (Exception ignored) {
            }
        }
    }

}
