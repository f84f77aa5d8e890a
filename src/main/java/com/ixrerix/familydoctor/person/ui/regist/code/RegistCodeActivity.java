/*
 * Second step of registration: it takes the phone number and a verification key from the previous
 * screen, runs a countdown before a new SMS code can be requested, and sends the entered code to
 * the presenter for checking. Dagger injects the presenter in onCreate, and the presenter answers
 * through the BaseView callbacks, which update the key, the tip text, the resend view and the
 * loading state. The key is shared state: start sets it, a successful resend replaces it, a failed
 * resend clears it, and verificationCode needs it. A successful check opens RegistPswActivity with
 * the mobile number.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.Config;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.regist.psw.RegistPswActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

import javax.inject.Inject;

/**
 * 注册，验证码
 */
public class RegistCodeActivity extends BaseActivity implements RegistCodeContract.BaseView{
    EditText et_regist_phone_code;
    TextView tv_regist_send_yzm,tv_regist_code_tip;
    /**
     * Countdown that drives the resend view's text; onCreate starts it, each successful resend
     * restarts it, and onDestroy cancels it.
     */
    ADTimeCount adTimeCount;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_regist_code;
    }


    @Inject
    RegistCodePresenter mPresenter;

    private String mobile;
    private String key;

    /**
     * Puts in the two extras that onCreate reads back; launching the screen any other way leaves
     * getExtras without them.
     */
    public static void start(Context mContext,String mobile,String key){
        Intent intent = new Intent(mContext, RegistCodeActivity.class);
        intent.putExtra("mobile",mobile);
        intent.putExtra("key",key);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mobile =  getIntent().getExtras().getString("mobile");
        key = getIntent().getExtras().getString("key");

        // Injection has to run before any click can reach mPresenter, so it comes before the
        // countdown and the listeners.
        DaggerRegistCodeComponent.builder().appComponent(App.get().getAppComponent())
                .registCodeModule(new RegistCodeModule(this))
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);

        setOnClickListener();

        setTitle("欢迎注册医站到家");
        setTitleVisibility(View.VISIBLE);
        // One-second ticks let onTick show whole seconds left.
        adTimeCount  = new ADTimeCount(Config.CODE_TIME,1000);
        adTimeCount.start();
        tv_regist_code_tip.setText("已发送短信验证码到 "+mobile);
    }

    class ADTimeCount extends CountDownTimer {
        public ADTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                // When the countdown ends, the view turns green and is enabled again, which allows
                // a new request.
                tv_regist_send_yzm.setTextColor(getResources().getColor(R.color.default_green));
                tv_regist_send_yzm.setText("重新发送");
                tv_regist_send_yzm.setEnabled(true);
            }catch (Exception e){

            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                tv_regist_send_yzm.setTextColor(getResources().getColor(R.color.default_fontHintColor));
                // Integer division drops the fraction: with 59400 ms left, the text reads
                // "59s后点击重新发送".
                tv_regist_send_yzm.setText(millisUntilFinished / 1000 + "s后点击重新发送");
            }catch (Exception e){

            }

        }
    }

    /**获取设置密码*/
    public void setPassword(View v) {

        String code = et_regist_phone_code.getText().toString();

        if(TextUtils.isEmpty(code)){
            ToastUtils.normal("请输入验证码");
        }else {
            // The presenter's onFinsh or onFaild ends the loading started here, including when the
            // key is empty.
            startLoading("",false);
            mPresenter.verificationCode(mobile,code,key);
        }
    }

    /**获取验证码*/
    public void sendCode(View v) {
        // The view stays disabled until onSmsFaild enables it again or the restarted countdown
        // finishes, so taps cannot send overlapping requests.
        tv_regist_send_yzm.setEnabled(false);
        tv_regist_code_tip.setText("");
        mPresenter.getSMSCode(mobile);
    }


    private void setOnClickListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching views after the screen is gone.
        if(adTimeCount!=null) adTimeCount.cancel();
    }

    @Override
    public void onSuccess(String message, String mobile) {// 验证成功，去设置密码
            RegistPswActivity.start(this,mobile);
    }

    @Override
    public void onSmsSuccess(String msg,String key) {
        // Later verifications use the key from the newest SMS request, not the key passed to
        // start.
        this.key = key;
        mStateView.showContent();
        tv_regist_code_tip.setText("已发送短信验证码到 "+mobile);
        // Calling start on a CountDownTimer runs the full duration again, which resets the resend
        // countdown.
        if(adTimeCount!=null) adTimeCount.start();

    }

    @Override
    public void onSmsFaild(String msg) {
        // With an empty key, verificationCode refuses to check until a new code is obtained.
        this.key = "";
        mStateView.showContent();
        tv_regist_send_yzm.setEnabled(true);
        tv_regist_code_tip.setText("手机号："+mobile);
        ToastUtils.normal(msg);
    }

    @Override
    public void onFaild(String msg) {
        endLoading();
        ToastUtils.error(msg);
    }

    @Override
    public void onFinsh() {
        endLoading();
    }
}
