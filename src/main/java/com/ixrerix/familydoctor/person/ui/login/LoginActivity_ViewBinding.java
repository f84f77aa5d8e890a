/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, casts it to the
 * field's type and assigns it to the activity; for clickable views it installs a
 * DebouncingOnClickListener that calls the matching activity method. Each clickable view is also
 * kept in a private field so unbind can detach its listener. unbind then clears every field it
 * assigned on the activity and hands off to BaseActivity_ViewBinding. The WeChat and QQ views are
 * both wired to wx, which tells them apart by view id.
 */
package com.ixrerix.familydoctor.person.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be set when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup goes through findRequiredView or findRequiredViewAsType, so a missing id raises
     * an error whose message contains the description string naming the field or method.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // view is assigned inside the call so one reference serves as both the typed field and the
        // click target. The listener captures target, not view, which lets view be reused for
        // later lookups.
        target.tv_login = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'login'"), R.id.tv_login, "field 'tv_login'", TextView.class);
        loginClickView = view;
        // The debouncing listener ignores a click delivered before the previous one has been
        // handled on the main thread, so a double tap does not call login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login(v);
            }
        });
        target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
        target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_login_phone_code_yzm = Utils.findRequiredViewAsType(source, R.id.et_login_phone_code_yzm, "field 'et_login_phone_code_yzm'", EditText.class);
        target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", EditText.class);

        View view1;
        // Tapping the captcha image calls getImageCode, which shows a loading dialog and reloads
        // the image.
        target.iv_login_code = Utils.castView(view1 = Utils.findRequiredView(source, R.id.iv_login_code, "field 'iv_login_code' and method 'getImageCode'"), R.id.iv_login_code, "field 'iv_login_code'", ImageView.class);
        imageCodeClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getImageCode(v);
            }
        });
        target.ll_login_psw = Utils.findRequiredViewAsType(source, R.id.ll_login_psw, "field 'll_login_psw'", LinearLayout.class);
        target.ll_login_yzm = Utils.findRequiredViewAsType(source, R.id.ll_login_yzm, "field 'll_login_yzm'", LinearLayout.class);
        View view2;
        target.ll_login_psw_tab = Utils.castView(view2 = Utils.findRequiredView(source, R.id.ll_login_psw_tab, "field 'll_login_psw_tab' and method 'tabPsw'"), R.id.ll_login_psw_tab, "field 'll_login_psw_tab'", LinearLayout.class);
        pswTabClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabPsw(v);
            }
        });
        View view3;
        target.ll_login_yzm_tab = Utils.castView(view3 = Utils.findRequiredView(source, R.id.ll_login_yzm_tab, "field 'll_login_yzm_tab' and method 'tabYZM'"), R.id.ll_login_yzm_tab, "field 'll_login_yzm_tab'", LinearLayout.class);
        yzmTabClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabYZM(v);
            }
        });
        // The tab underlines are plain Views, so no cast is needed.
        target.view_login_psw_tab = Utils.findRequiredView(source, R.id.view_login_psw_tab, "field 'view_login_psw_tab'");
        target.view_login_yzm_tab = Utils.findRequiredView(source, R.id.view_login_yzm_tab, "field 'view_login_yzm_tab'");
        target.tv_login_yzm_tab = Utils.findRequiredViewAsType(source, R.id.tv_login_yzm_tab, "field 'tv_login_yzm_tab'", TextView.class);
        target.tv_login_psw_tab = Utils.findRequiredViewAsType(source, R.id.tv_login_psw_tab, "field 'tv_login_psw_tab'", TextView.class);

        View view5;
        target.tv_login_phone_send_yzm = Utils.castView(view5 = Utils.findRequiredView(source, R.id.tv_login_phone_send_yzm, "field 'tv_login_phone_send_yzm' and method 'sendCode'"), R.id.tv_login_phone_send_yzm, "field 'tv_login_phone_send_yzm'", TextView.class);
        sendCodeClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendCode(v);
            }
        });
        // Views bound only for their click have no activity field; only the private holder field
        // below keeps track of them.
        view = Utils.findRequiredView(source, R.id.tv_login_to_regist, "method 'goRegist'");
        toRegistClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goRegist(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_to_regist_yzm, "method 'goYZMRegist'");
        toRegistYzmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goYZMRegist(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_pssword, "method 'goForgetPassword'");
        forgotPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goForgetPassword(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_wx, "method 'wx'");
        wxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wx(v);
            }
        });
        // The QQ view also calls wx; the switch on view id in wx picks the QQ platform.
        view = Utils.findRequiredView(source, R.id.ll_login_qq, "method 'wx'");
        qqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wx(v);
            }
        });
    }

    /**
     * A second unbind throws IllegalStateException because the first call clears target. Activity
     * fields are nulled before listeners are removed, and super.unbind runs last.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_login = null;
        target.et_login_phone = null;
        target.et_login_password = null;
        target.toolbar = null;
        target.et_login_phone_code_yzm = null;
        target.et_login_code = null;
        target.iv_login_code = null;
        target.ll_login_psw = null;
        target.ll_login_yzm = null;
        target.ll_login_psw_tab = null;
        target.ll_login_yzm_tab = null;
        target.view_login_psw_tab = null;
        target.view_login_yzm_tab = null;
        target.tv_login_yzm_tab = null;
        target.tv_login_psw_tab = null;
        target.tv_login_phone_send_yzm = null;

        // Removing each listener drops the view's reference to the anonymous class, and through it
        // to the activity.
        loginClickView.setOnClickListener(null);
        loginClickView = null;
        imageCodeClickView.setOnClickListener(null);
        imageCodeClickView = null;
        pswTabClickView.setOnClickListener(null);
        pswTabClickView = null;
        yzmTabClickView.setOnClickListener(null);
        yzmTabClickView = null;
        sendCodeClickView.setOnClickListener(null);
        sendCodeClickView = null;
        toRegistClickView.setOnClickListener(null);
        toRegistClickView = null;
        toRegistYzmClickView.setOnClickListener(null);
        toRegistYzmClickView = null;
        forgotPasswordClickView.setOnClickListener(null);
        forgotPasswordClickView = null;
        wxClickView.setOnClickListener(null);
        wxClickView = null;
        qqClickView.setOnClickListener(null);
        qqClickView = null;

        super.unbind();
    }

    /**
     * Kept only so unbind can remove each listener; set in the constructor and nulled in unbind.
     */
    private View loginClickView;
    private View imageCodeClickView;
    private View pswTabClickView;
    private View yzmTabClickView;
    private View sendCodeClickView;
    private View toRegistClickView;
    private View toRegistYzmClickView;
    private View forgotPasswordClickView;
    private View wxClickView;
    private View qqClickView;

}
