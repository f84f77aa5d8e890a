package com.ixrerix.familydoctor.person.ui.regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixrerix.common.bean.Result;
import com.ixrerix.common.bean.Sms;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.enums.APPType;
import com.ixrerix.familydoctor.person.enums.SmsType;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.regist.code.RegistCodeActivity;
import com.ixrerix.familydoctor.person.utils.StringUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册，手机号：sends the registration SMS, then RegistCodeActivity checks the code.
 */
public class RegistActivity extends BaseActivity {
    EditText et_regist_phone;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, RegistActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("欢迎注册医站到家");
        setTitleVisibility(View.VISIBLE);
        et_regist_phone = findViewById(R.id.et_regist_phone);
        findViewById(R.id.tv_regist_next).setOnClickListener(v -> sendCode());
    }

    /**获取验证码*/
    private void sendCode() {
        String mobile = et_regist_phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.normal("请输入手机号");
        } else if (!Utils.isMobilelValid(mobile)) {
            ToastUtils.normal("手机号格式错误");
        } else {
            startLoading("", false);
            Long timestamp = System.currentTimeMillis();
            App.get().getAppComponent().getApiService().getSMSCode(mobile,
                    APPType.YZDJ.toValue(),
                    1,
                    timestamp.toString(),
                    StringUtil.INSTANCE.sha256(mobile + timestamp),
                    SmsType.smsRegist.name())
                    .onErrorResumeNext(new ExceptionFunc())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseObserver<Result<Sms>>(mContext) {

                        @Override
                        protected void onSucceed(Result<Sms> result) {
                            if (result.code == 0) {
                                RegistCodeActivity.start(mContext, mobile, result.data.key);
                            } else {
                                ToastUtils.normal(TextUtils.isEmpty(result.msg) ? "获取验证码失败" : result.msg);
                            }
                        }

                        @Override
                        protected void onFailed(Throwable e) {
                            ToastUtils.normal(getString(R.string.host_khown));
                        }

                        @Override
                        protected void onFinsh() {
                            endLoading();
                        }
                    });
        }
    }
}
