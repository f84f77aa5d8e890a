package com.ixrerix.familydoctor.person.ui.regist.psw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.util.Utils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.MainActivity;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册，设置密码：the verified mobile gets its password; the new account is logged in at once and
 * the registration screens (and the login screen under them) close.
 */
public class RegistPswActivity extends BaseActivity {
    EditText et_regist_psw, et_regist_psw_again;
    private String mobile;

    public static void start(Context mContext, String mobile) {
        Intent intent = new Intent(mContext, RegistPswActivity.class);
        intent.putExtra("mobile", mobile);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_regist_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = getIntent().getStringExtra("mobile");
        setTitle("设置密码");
        setTitleVisibility(View.VISIBLE);
        et_regist_psw = findViewById(R.id.et_regist_psw);
        et_regist_psw_again = findViewById(R.id.et_regist_psw_again);
        findViewById(R.id.tv_regist_submit).setOnClickListener(v -> regist());
    }

    private void regist() {
        String psw = et_regist_psw.getText().toString().trim();
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.normal("请输入密码");
        } else if (psw.length() < 6) {
            ToastUtils.normal("密码不能小于6位");
        } else if (!psw.equals(et_regist_psw_again.getText().toString().trim())) {
            ToastUtils.normal("两次输入的密码不一致");
        } else {
            submit("正在注册...", App.get().getAppComponent().getApiService().regist(mobile, psw, "android"),
                    "注册失败", result -> {
                Utils.saveLogin(result.data);
                EventBus.getDefault().postSticky(EventBRefreshLogin.LOGIN);
                ToastUtils.normal("注册成功");
                startActivity(new Intent(mContext, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            });
        }
    }
}
