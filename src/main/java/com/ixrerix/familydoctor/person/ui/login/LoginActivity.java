/*
 * Drives a login screen with two modes: phone, password and an image captcha, or phone and SMS
 * code. tabFlag picks the mode; the tab handlers flip it and login reads it. Click handlers check
 * input, show a loading dialog and call the injected LoginPresenter, which answers through the
 * LoginContract.BaseView callbacks; these close the dialog, show toasts, refresh the captcha or
 * finish the screen. Sending an SMS code disables the send button, and on success ADTimeCount
 * counts down the seconds and re-enables it at the end. The WeChat and QQ buttons go through
 * UMShareAPI, whose result reaches umAuthListener through onActivityResult.
 */
package com.ixrerix.familydoctor.person.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.ImageCode;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.forgetpsw.phone.ForgetPasswordPhoneActivity;
import com.ixrerix.familydoctor.person.ui.regist.RegistActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.utils.Utils;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginContract.BaseView {
    /**
     * These view fields are package-private so LoginActivity_ViewBinding can assign them from the
     * layout and set them back to null on unbind.
     */
    Toolbar toolbar;

    TextView tv_login;
    EditText et_login_phone;
    EditText et_login_password;

    EditText et_login_phone_code_yzm;

    EditText et_login_code;
    ImageView iv_login_code;


    LinearLayout ll_login_psw;
    LinearLayout ll_login_yzm;


    LinearLayout ll_login_psw_tab;
    LinearLayout ll_login_yzm_tab;
    View view_login_psw_tab;
    View view_login_yzm_tab;
    TextView tv_login_yzm_tab;
    TextView tv_login_psw_tab;
    TextView tv_login_phone_send_yzm;
    /**
     * Id of the captcha image last loaded by onSuccessImageCode; it is sent with the typed code,
     * and password login will not start while it is empty.
     */
    private String imageCodeUuid;


    /**
     * Filled by DaggerLoginComponent in onCreate and null until then.
     */
    @Inject
    LoginPresenter mPresenter;
    // true: password login tab, false: SMS code login tab
    private boolean tabFlag = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before mPresenter.getImageCode below, because mPresenter is null
        // until inject runs.
        DaggerLoginComponent.builder().appComponent(App.get().getAppComponent()).loginModule(new LoginModule(this))
                .build().inject(this);
        ARouter.getInstance().inject(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // One timer for the life of the activity, ticking every 1000 ms for Config.CODE_TIME ms;
        // onSmsSuccess starts it and onDestroy cancels it.
        adTimeCount = new ADTimeCount(Config.CODE_TIME, 1000L);
        // Loads the first captcha without a loading dialog; getImageCode(View) is the variant that
        // shows one before calling the presenter.
        mPresenter.getImageCode();
    }


    /**
     * Checks run in order, and the first failure shows a toast and returns: network, empty phone,
     * phone format, then the checks for the active tab. In password mode the trimmed password must
     * have at least 6 characters, so "12345" is rejected, and both the typed image code and
     * imageCodeUuid must be present.
     */
    public void login(View view) {
        if (NetWorkUtils.isNetWorkAvailable(this)) {
            String phone = et_login_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.normal("请输入手机号");
                return;
            } else if (!Utils.isMobilelValid(phone)) {
                ToastUtils.normal("手机号格式错误");
                return;
            } else {
                if (tabFlag) {
                    String psw = et_login_password.getText().toString().trim();
                    String code = et_login_code.getText().toString().trim();
                    if (TextUtils.isEmpty(psw)) {
                        ToastUtils.normal("请输入密码");
                        return;
                    } else if (psw.length() < 6) {
                        ToastUtils.normal("密码不能小于6位");
                        return;
                    } else if (TextUtils.isEmpty(code)) {
                        ToastUtils.normal("请输入图形验证码");
                        return;
                    } else if (TextUtils.isEmpty(imageCodeUuid)) {
                        ToastUtils.normal("请先获取图片验证码");
                        return;
                    }
                    goLogin(phone, psw, code, imageCodeUuid);
                } else {
                    String code = et_login_phone_code_yzm.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.normal("请输入验证码");
                        return;
                    } else if (!TextUtils.isEmpty(mobilePhone) && !phone.equals(mobilePhone)) {
                        ToastUtils.normal("请获取验证码");
                        return;
                    }

                    codeLogin(phone, code);
                }

            }
        } else {
            ToastUtils.error(getString(R.string.host_nonet));
        }

    }

    /**
     * Both login paths open a loading dialog before calling the presenter; onFaild, onLoginFaild
     * and onFinsh close it.
     */
    private void goLogin(String phone, String psw, String yzm, String codeuuid) {
        startLoading("正在登录,请稍后", true);
        mPresenter.goLogin(phone, psw, yzm, codeuuid);
    }

    private void codeLogin(String phone, String code) {
        startLoading("正在登录,请稍后", true);
        mPresenter.codeLogin(phone, code);
    }

    public void goRegist(View view) {
        RegistActivity.start(mContext);
    }

    public void goYZMRegist(View view) {
        RegistActivity.start(mContext);
    }


    public void goForgetPassword(View view) {
        startActivity(new Intent(this, ForgetPasswordPhoneActivity.class));
    }


    public void getImageCode(View view) {
        startLoading("正在加载...", true);
        mPresenter.getImageCode();
    }

    /**
     * Finishes the screen and posts EventBRefreshLogin.LOGIN as a sticky event, so a subscriber
     * that registers later still receives it.
     */
    @Override
    public void onSuccess(String msg) {
        finish();
        EventBus.getDefault().postSticky(EventBRefreshLogin.LOGIN);
    }

    @Override
    public void onFaild(String msg) {
        endLoading();
        ToastUtils.error(msg);
    }

    /**
     * In password mode a failed login requests a new captcha, which replaces the image and
     * imageCodeUuid that were just submitted.
     */
    @Override
    public void onLoginFaild(String msg) {
        endLoading();
        ToastUtils.error(msg);
        if (tabFlag) mPresenter.getImageCode();
    }

    @Override
    public void onFinsh() {
        endLoading();
    }


    /**
     * tabPsw and tabYZM do nothing when their tab is already active; otherwise they flip tabFlag
     * and swap the underline, the text colors and the visible form. login and onLoginFaild branch
     * on the flag they leave.
     */
    public void tabPsw(View view) {
        if (!tabFlag) {
            tabFlag = true;
            view_login_yzm_tab.setVisibility(View.GONE);
            view_login_psw_tab.setVisibility(View.VISIBLE);
            tv_login_psw_tab.setTextColor(getResources().getColor(R.color.default_green));
            tv_login_yzm_tab.setTextColor(getResources().getColor(R.color.default_fontHintColor));
            ll_login_psw.setVisibility(View.VISIBLE);
            ll_login_yzm.setVisibility(View.GONE);
        }
    }

    public void tabYZM(View view) {
        if (tabFlag) {
            tabFlag = false;
            view_login_yzm_tab.setVisibility(View.VISIBLE);
            view_login_psw_tab.setVisibility(View.GONE);
            tv_login_psw_tab.setTextColor(getResources().getColor(R.color.default_fontHintColor));
            tv_login_yzm_tab.setTextColor(getResources().getColor(R.color.default_green));
            ll_login_psw.setVisibility(View.GONE);
            ll_login_yzm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the phone the same way login does, stores it in mobilePhone for login's match check,
     * and disables the send button so the request cannot be repeated; onSmsFaild or the end of the
     * countdown re-enables it.
     */
    public void sendCode(View view) {
        String phone = et_login_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.normal("请输入手机号");
        } else if (!Utils.isMobilelValid(phone)) {
            ToastUtils.normal("手机号格式错误");
        } else {
            mobilePhone = phone;
            tv_login_phone_send_yzm.setEnabled(false);
            mPresenter.getSMSCode(phone);
        }
    }


    /**
     * Shared by the WeChat and QQ buttons, and the view id picks the platform. The loading dialog
     * is closed in onComplete, onError and onCancel.
     */
    public void wx(View view) {
        startLoading("", true);
        switch (view.getId()) {
            case R.id.ll_login_wx:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.ll_login_qq:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
        }

    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // For either platform, logs the returned user info as JSON and then finishes the
            // screen.
            endLoading();
            switch (share_media) {
                case WEIXIN:
                    Logger.d("=============" + JSON.toJSONString(map));

                    break;
                case QQ:
                    Logger.d("=============" + JSON.toJSONString(map));

                    break;
            }
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            endLoading();
            ToastUtils.normal("失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            endLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result is how the WeChat or QQ authorization outcome reaches
        // umAuthListener.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    ADTimeCount adTimeCount;
    /**
     * Number the last SMS code was requested for; null until sendCode accepts a phone, and set
     * even if the request later fails.
     */
    private String mobilePhone;

    /**
     * Countdown for the send-code button; the try blocks drop any exception thrown while updating
     * the button.
     */
    class ADTimeCount extends CountDownTimer {

        public ADTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                tv_login_phone_send_yzm.setTextColor(getResources().getColor(R.color.default_green));
                tv_login_phone_send_yzm.setText("重新发送");
                tv_login_phone_send_yzm.setEnabled(true);
            } catch (Exception e) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                tv_login_phone_send_yzm.setTextColor(getResources().getColor(R.color.default_fontHintColor));
                // Seconds are truncated, so 59500 ms left shows 59. The button stays disabled
                // while ticking; only onFinish re-enables it.
                tv_login_phone_send_yzm.setText(millisUntilFinished / 1000 + "s后点击重新发送");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancelling stops further ticks from updating views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adTimeCount != null) {
            adTimeCount.cancel();
        }
    }

    /**
     * The countdown starts only once the presenter reports that the code was sent.
     */
    @Override
    public void onSmsSuccess(String msg) {
        ToastUtils.normal(msg);
        if (adTimeCount != null) {
            adTimeCount.start();
        }

    }

    @Override
    public void onSmsFaild(String msg) {
        ToastUtils.normal(msg);
        // let the user request a code again
        if (tv_login_phone_send_yzm != null) {
            tv_login_phone_send_yzm.setEnabled(true);
        }
    }

    /**
     * The uuid is stored even when the image is empty. The image arrives as Base64 text, is
     * decoded to bytes and passed to GlideUtil with icon_login_code for both drawable arguments.
     * An empty image goes to onFaild, which closes the dialog and shows an error toast.
     */
    @Override
    public void onSuccessImageCode(ImageCode imageCode) {
        endLoading();
        imageCodeUuid = imageCode.imageCodeUuid;
        if (!TextUtils.isEmpty(imageCode.image)) {
            GlideUtil.loadImageContext(this, iv_login_code, Base64.decode(imageCode.image, Base64.DEFAULT),
                    R.drawable.icon_login_code, R.drawable.icon_login_code);
        } else {
            onFaild("获取图片验证码失败");
        }
    }


}
