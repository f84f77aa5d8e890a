/*
 * Screen for binding a family doctor that collects an ID type, ID number, name, mobile number and
 * verification code. onCreate injects the presenter through Dagger, builds the dropdown over the
 * shared zjlxs list and wires the toolbar's back arrow. ID types load lazily: the first tap asks
 * the presenter, which calls back loadZjlx to fill the list and open the dropdown, and later taps
 * only reopen it. bindFamily checks the fields in a fixed order and stops with a toast at the
 * first bad one. The code button checks the mobile number, then runs a 59-second countdown that
 * keeps it disabled, and onDestroy ends that countdown.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.common.base.BaseActivity;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.utils.Utils;
import com.ixrerix.familydoctor.person.view.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/app/home/familydoctor/bind/activity")
public class BindFamilyDoctorActivity extends BaseActivity implements BindFamilyDoctorContract.BaseView{

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rl_family_zjlx) RelativeLayout rl_family_zjlx;
    @BindView(R.id.et_bind_family_zjhm) TextView et_bind_family_zjhm;
    @BindView(R.id.et_bind_family_mobile) EditText et_bind_family_mobile;
    @BindView(R.id.et_bind_family_username) EditText et_bind_family_username;
    @BindView(R.id.et_bind_family_code) EditText et_bind_family_code;

    @BindView(R.id.iv_bind_family_icon) ImageView iv_bind_family_icon;
    @BindView(R.id.tv_bind_family_zjlx) TextView tv_bind_family_zjlx;
    @BindView(R.id.tv_bind_family_get_code) TextView tv_bind_family_get_code;

    @Inject BindFamilyDoctorPresenter mPresenter;

    /**
     * loadZjlx clears and refills this list in place, so the instance handed to SpinerPopWindow in
     * onCreate stays the one holding the data.
     */
    private List<String> zjlxs = new ArrayList<>();
    private SpinerPopWindow<String> mSpinerPopWindow;
    /**
     * Stays null until a dropdown item is picked, and bindFamily treats that as no ID type chosen.
     */
    private String zjlx;
    private ValueAnimator va;
    /**
     * Last countdown number written to the label, so the text changes only when the whole-second
     * value changes and not on every animation frame.
     */
    private int valueNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before anything touches mPresenter, because mPresenter is only assigned
        // by the generated injector.
        DaggerBindFamilyDoctorComponent.builder()
                .appComponent(App.get().getAppComponent())
                .bindFamilyDoctorModule(new BindFamilyDoctorModule(this))
                .build()
                .inject(this);

        // itemClickListener is a field initializer, so it has already been set by the time
        // onCreate runs and is never null here.
        mSpinerPopWindow = new SpinerPopWindow<String>(BindFamilyDoctorActivity.this, zjlxs, itemClickListener);

        toolbar.setNavigationOnClickListener(v ->
            finish()
        );

    }

    @OnClick(R.id.tv_bind_family_zjlx)
    public void selectZJLX(){
        // An empty list means the types have not been fetched yet, so the presenter is asked for
        // them and the dropdown opens later from loadZjlx.
        if (zjlxs.size()>0){
            mSpinerPopWindow.showAsDropDown(tv_bind_family_zjlx);
            setTextImage(R.drawable.spiner_up_icon);
        }else{
            mPresenter.loadZjlx();
        }
    }



    @OnClick(R.id.bt_bind_family)
    public void bindFamily(){
        String mobile = et_bind_family_mobile.getText().toString();
        String username = et_bind_family_username.getText().toString();
        String idNumber = et_bind_family_zjhm.getText().toString();
        String code = et_bind_family_code.getText().toString();

        // Only the first failing check shows a toast. For example, with no ID type and no mobile
        // number, only the ID-type message appears.
        if (TextUtils.isEmpty(zjlx)){
            ToastUtils.normal("请选择证件类型");
            return;
        }else if (TextUtils.isEmpty(idNumber)){
            ToastUtils.normal("请输入证件号码");
            return;
        }else if (TextUtils.isEmpty(username)){
            ToastUtils.normal("请输入姓名");
            return;
        }else if (TextUtils.isEmpty(mobile)){
            ToastUtils.normal("请输入手机号");
            return;
        } else if (!Utils.isMobilelValid(mobile)){
            ToastUtils.normal("手机号格式错误");
            return;
        } else if (TextUtils.isEmpty(code)){
            ToastUtils.normal("请输入验证码");
            return;
        }

    }

    @OnClick(R.id.tv_bind_family_get_code)
    public void getPhoneCode(){
        String mobile = et_bind_family_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)){
            ToastUtils.normal("请输入手机号");
            return;
        } else if (!Utils.isMobilelValid(mobile)){
            ToastUtils.normal("手机号格式错误");
            return;
        }
        // The button is disabled while the countdown runs, so this branch only fires after it
        // ended, and start() replays the same animator from 59.
        if (va != null){
            va.start();
        }else {
            startTime(mobile);
        }
    }

    private void startTime(String phone) {
        // Counts from 59 to 0 over 59000 ms on a linear scale, one step a second.
        va = ValueAnimator.ofInt(59, 0);
        va.setInterpolator(new LinearInterpolator());
        va.setDuration(59000);
        // Runs on every frame. The value is an Integer because the animator was built with ofInt.
        va.addUpdateListener(animation -> {
            try {
                int n = (Integer) animation.getAnimatedValue();
                // Across 59000 ms the value drops by one roughly every 1000 ms, so the label shows
                // 59, 58, … and changes about once a second.
                if (n != valueNum) {
                    tv_bind_family_get_code.setText("重新发送（" + n + "）");
                    valueNum = n;
                }
            } catch (Exception e) {
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Disabling the button at start blocks repeated taps from requesting another code
                // or restarting the timer mid-count.
                tv_bind_family_get_code.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Also reached when onDestroy calls end(), which is presumably why the view
                    // calls are wrapped in try.
                    tv_bind_family_get_code.setText("重新发送");
                    tv_bind_family_get_code.setEnabled(true);
                } catch (Exception e) {
                }
            }
        });

        va.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // end() jumps to the final value and fires onAnimationEnd before the reference is cleared,
        // so the listeners do not fire again later.
        if (va != null) {
            va.end();
            va = null;
        }
    }

    private void setTextImage(int resId) {
        iv_bind_family_icon.setBackgroundResource(resId);
    }

    /**
     * The position indexes zjlxs directly, and the chosen string becomes both the stored type and
     * the label text.
     */
    private AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        mSpinerPopWindow.dismiss();
        zjlx = zjlxs.get(position);
        tv_bind_family_zjlx.setText(zjlx);
    };

    /**
     * Puts the arrow back to pointing down. It is attached only in loadZjlx, so it takes effect
     * from the first load onward.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setTextImage(R.drawable.spiner_down_icon);


    @Override
    public void loadZjlx(List<String> list) {
        zjlxs.clear();
        zjlxs.addAll(list);
        // Matches the popup's width to the whole ID-type row instead of just the label it drops
        // below.
        mSpinerPopWindow.setWidth(rl_family_zjlx.getWidth());
        mSpinerPopWindow.showAsDropDown(tv_bind_family_zjlx);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        setTextImage(R.drawable.spiner_up_icon);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_familydoctor;
    }
}
