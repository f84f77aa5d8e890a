/*
 * Covers the account flows end to end: password login with its field checks and captcha, SMS login
 * with its countdown, registration over three screens, the forgotten-password reset, the WeChat
 * and QQ buttons with no client installed, and an expired session together with login-guarded
 * routes. The public static helpers (click, idleFor, toastOf, waitStarted, otherThan,
 * passwordLogin) are for use from other tests too. Captcha text and SMS codes are read from the
 * server store rather than guessed, and wrong codes come from otherThan.
 */
package com.ixrerix.familydoctor.person.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.forgetpsw.phone.ForgetPasswordPhoneActivity;
import com.ixrerix.familydoctor.person.ui.my.message.MessageActivity;
import com.ixrerix.familydoctor.person.ui.regist.RegistActivity;
import com.ixrerix.familydoctor.person.ui.regist.code.RegistCodeActivity;
import com.ixrerix.familydoctor.person.ui.regist.psw.RegistPswActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, forgotten password, third-party buttons. */
public class AccountTest extends AppTestBase {
    private static final String PHONE = "13800000000";

    /** A tap: ButterKnife's debounce lets the next one through once the looper has run. */
    public static void click(View view) {
        view.performClick();
        // Idling the looper after each click lets ButterKnife accept the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        // Advances the looper clock, which is what moves countdowns such as the 60-second resend
        // timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static String toastOf(Runnable action) {
        // Reset first, so the returned text is a toast shown by this action and not an older one.
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        return lastToast();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static Intent waitStarted(Class<?> screen) {
        return waitStarted(screen.getName());
    }

    /** The next start of the named screen (other starts before it are passed over). */
    public static Intent waitStarted(String screen) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll takes one recorded start and drops it if it is for another screen, so the
            // starts passed over are gone afterwards.
            Intent i = nextStarted();
            if (i != null && i.getComponent().getClassName().equals(screen)) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String otherThan(String code) {
        // Always returns a six-digit code different from the given one: "000000" gives "111111",
        // and anything else gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static String uuid(LoginActivity a) {
        // Reads the activity's private captcha id by reflection, since the screen has no accessor
        // for it.
        return ReflectionHelpers.getField(a, "imageCodeUuid");
    }

    /** Waits for an unused captcha (a tried one is gone from the server), reads it, taps login. */
    public static void passwordLogin(LoginActivity a, String phone, String psw) {
        // Waits until the current captcha id still has text on the server, because a captcha that
        // has been tried is removed there.
        waitFor(() -> uuid(a) != null && server.store().captchaText(uuid(a)) != null);
        a.et_login_phone.setText(phone);
        a.et_login_password.setText(psw);
        a.et_login_code.setText(server.store().captchaText(uuid(a)));
        click(a.tv_login);
    }

    @Test
    public void passwordLoginChecksFieldsRefreshesCaptchaAndLogsIn() {
        EventBus.getDefault().removeAllStickyEvents();
        LoginActivity a = launch(LoginActivity.class);
        waitFor(() -> uuid(a) != null);
        String first = uuid(a);
        click(a.iv_login_code);
        // Tapping the captcha image must load a new captcha with a different id.
        waitFor(() -> !first.equals(uuid(a)));

        assertEquals("请输入手机号", toastOf(() -> click(a.tv_login)));
        a.et_login_phone.setText("1380000");
        assertEquals("手机号格式错误", toastOf(() -> click(a.tv_login)));
        a.et_login_phone.setText(PHONE);
        a.et_login_password.setText("abc12");
        assertEquals("密码不能小于6位", toastOf(() -> click(a.tv_login)));
        a.et_login_password.setText("abc123456");
        assertEquals("请输入图形验证码", toastOf(() -> click(a.tv_login)));

        assertEquals("手机号或密码错误", toastOf(() -> passwordLogin(a, PHONE, "abc999999")));
        String used = uuid(a);
        a.et_login_code.setText("0000");
        // After the failed login the screen loads a fresh captcha. The wrong text typed above then
        // gives the captcha error on the next tap.
        waitFor(() -> !used.equals(uuid(a)));
        assertEquals("图形验证码错误", toastOf(() -> click(a.tv_login)));

        passwordLogin(a, PHONE, "abc123456");
        waitFor(a::isFinishing);
        assertTrue(Config.isLogin);
        // A successful login copies the server user's token into Config, saves it in preferences
        // and posts LOGIN as a sticky event.
        assertEquals(server.store().userByMobile(PHONE).token, Config.token);
        assertEquals("测试用户", Config.nickName);
        assertEquals(Config.token, PerferencesUtil.getinstance(a).getString(AppParams.token, ""));
        assertEquals(EventBRefreshLogin.LOGIN, EventBus.getDefault().getStickyEvent(EventBRefreshLogin.class));
    }

    @Test
    public void smsLoginCountsDownResendsAndLogsInWithTheCode() {
        LoginActivity a = launch(LoginActivity.class);
        click(a.ll_login_yzm_tab);
        a.et_login_phone.setText(PHONE);
        assertEquals("验证码已发送", toastOf(() -> click(a.tv_login_phone_send_yzm)));
        // One second in, the button is disabled and counting down. After sixty more seconds its
        // label is back to the resend text.
        idleFor(1);
        assertFalse(a.tv_login_phone_send_yzm.isEnabled());
        assertTrue(a.tv_login_phone_send_yzm.getText().toString().endsWith("s后点击重新发送"));
        idleFor(60);
        assertEquals("重新发送", a.tv_login_phone_send_yzm.getText().toString());
        assertEquals("验证码已发送", toastOf(() -> click(a.tv_login_phone_send_yzm)));

        String code = server.store().lastSmsCode(PHONE);
        a.et_login_phone_code_yzm.setText(otherThan(code));
        assertEquals("验证码错误", toastOf(() -> click(a.tv_login)));
        a.et_login_phone_code_yzm.setText(code);
        click(a.tv_login);
        waitFor(a::isFinishing);
        assertEquals(server.store().userByMobile(PHONE).token, Config.token);
    }

    @Test
    public void registrationMakesAnAccountThatLogsInWithItsPassword() {
        String mobile = "13600000009";
        click(launch(LoginActivity.class).findViewById(R.id.tv_login_to_regist));
        RegistActivity regist = launch(RegistActivity.class, waitStarted(RegistActivity.class));
        type(regist.getWindow().getDecorView(), R.id.et_regist_phone, mobile);
        click(regist.findViewById(R.id.tv_regist_next));

        RegistCodeActivity c = launch(RegistCodeActivity.class, waitStarted(RegistCodeActivity.class));
        View root = c.getWindow().getDecorView();
        assertEquals("已发送短信验证码到 " + mobile, text(root, R.id.tv_regist_code_tip));
        // Lets the countdown that began on arrival run out, so the send button can be tapped
        // again.
        idleFor(61);
        click(c.findViewById(R.id.tv_regist_send_yzm));
        waitFor(() -> text(root, R.id.tv_regist_code_tip).length() > 0);
        String code = server.store().lastSmsCode(mobile);
        type(root, R.id.et_regist_phone_code, otherThan(code));
        assertEquals("验证码错误", toastOf(() -> click(c.findViewById(R.id.tv_regist__set_psw))));
        type(root, R.id.et_regist_phone_code, code);
        click(c.findViewById(R.id.tv_regist__set_psw));

        RegistPswActivity p = launch(RegistPswActivity.class, waitStarted(RegistPswActivity.class));
        type(p.getWindow().getDecorView(), R.id.et_regist_psw, "pass1234");
        type(p.getWindow().getDecorView(), R.id.et_regist_psw_again, "pass1234");
        assertEquals("注册成功", toastOf(() -> click(p.findViewById(R.id.tv_regist_submit))));
        assertTrue(Config.isLogin);

        LoginActivity again = launch(LoginActivity.class);
        passwordLogin(again, mobile, "pass1234");
        waitFor(again::isFinishing);
    }

    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        String mobile = "13900000001";
        click(launch(LoginActivity.class).findViewById(R.id.tv_forgot_pssword));
        ForgetPasswordPhoneActivity f = launch(ForgetPasswordPhoneActivity.class,
                waitStarted(ForgetPasswordPhoneActivity.class));
        View root = f.getWindow().getDecorView();
        type(root, R.id.et_forget_phone, mobile);
        assertEquals("验证码已发送", toastOf(() -> click(f.findViewById(R.id.tv_forget_send_yzm))));
        type(root, R.id.et_forget_code, server.store().lastSmsCode(mobile));
        type(root, R.id.et_forget_psw, "new123456");
        assertEquals("密码修改成功，请重新登录", toastOf(() -> click(f.findViewById(R.id.tv_forget_submit))));
        assertTrue(f.isFinishing());

        LoginActivity a = launch(LoginActivity.class);
        assertEquals("手机号或密码错误", toastOf(() -> passwordLogin(a, mobile, "qwe123456")));
        passwordLogin(a, mobile, "new123456");
        waitFor(a::isFinishing);
    }

    @Test
    public void weChatAndQqEndAsThePhoneWithoutTheirClientsAnswers() {
        LoginActivity a = launch(LoginActivity.class);
        assertEquals("失败：没有安装微信客户端", toastOf(() -> click(a.findViewById(R.id.ll_login_wx))));
        assertEquals("失败：没有安装QQ客户端", toastOf(() -> click(a.findViewById(R.id.ll_login_qq))));
        // After both failures, no progress dialog is left showing and the login screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anExpiredSessionLogsOutAndGuardedRoutesSendGuestsToLogin() {
        EventBus.getDefault().removeAllStickyEvents();
        server.store().login(loginAs(PHONE));
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class).setup();
        // Opening the message screen in this state ends in the expired-login toast and a start of
        // the login screen.
        waitFor(() -> "登录过期，请重新登录".equals(lastToast()));
        waitStarted(LoginActivity.class);
        assertFalse(Config.isLogin);
        // The "x" default would be returned if the key were absent, so this shows the token is
        // stored as an empty string.
        assertEquals("", PerferencesUtil.getinstance(RuntimeEnvironment.getApplication()).getString(AppParams.token, "x"));
        assertEquals(EventBRefreshLogin.EXPIRED, EventBus.getDefault().getStickyEvent(EventBRefreshLogin.class));

        ARouter.getInstance().build("/app/my/follow/activity").navigation();
        waitStarted(LoginActivity.class);
        // A guarded route opened as a guest starts login, and nothing else is started after it.
        assertEquals(null, nextStarted());
        // Tears down the message screen, which was built outside launch, through its whole
        // lifecycle.
        messages.pause().stop().destroy();
    }
}
