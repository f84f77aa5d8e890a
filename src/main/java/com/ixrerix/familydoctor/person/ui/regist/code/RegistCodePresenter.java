/*
 * Talks to ApiService for the registration SMS flow: getSMSCode signs and sends a code request,
 * and verificationCode checks the entered code against the key from that request. Both run network
 * work on the io scheduler, deliver results on the main thread, and map the Result code onto
 * RegistCodeContract.BaseView callbacks. A code of 0 means success; any other code, or a transport
 * error, is reported with the server message or a fallback string.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import android.content.Context;
import android.text.TextUtils;

import com.ixrerix.common.bean.Result;
import com.ixrerix.common.bean.Sms;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.common.util.Utils;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.enums.APPType;
import com.ixrerix.familydoctor.person.enums.SmsType;
import com.ixrerix.familydoctor.person.utils.StringUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

public class RegistCodePresenter implements RegistCodeContract.Presenter {

    private ApiService apiService;
    private Context mContext;
    private RegistCodeContract.BaseView mBaseView;
    private PerferencesUtil perferencesUtil;

    @Inject
    public RegistCodePresenter(RegistCodeContract.BaseView baseView, Context mContext, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = mContext;
        this.mBaseView = baseView;
        this.perferencesUtil = perferencesUtil;
    }

    @Override
    public void getSMSCode(String mobile) {

        // The signed text is the mobile number followed by this millisecond value, and the same
        // timestamp string is sent with the request.
        Long timestamp = System.currentTimeMillis();
        String sign = StringUtil.INSTANCE.sha256(mobile+timestamp);
        apiService.getSMSCode(mobile,
                APPType.YZDJ.toValue(),
                1,
                timestamp.toString(),
                sign,
                SmsType.smsRegist.name())
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 代表后面的操作都执行在UI主线程
                .subscribeWith(new BaseObserver<Result<Sms>>(mContext) {

                    @Override
                    protected void onSucceed(Result<Sms> result) {
                        // This observer's own onFinsh is empty, so the view's loading is ended
                        // here and in onFailed.
                        mBaseView.onFinsh();
                        String msg = result.msg;
                        if (result.code == 0) {
                            // The key returned here is the one verificationCode later requires.
                            mBaseView.onSmsSuccess("验证码已发送", result.data.key);
                        } else {
                            // An empty server message falls back to a generic failure text.
                            mBaseView.onSmsFaild(TextUtils.isEmpty(msg) ? "获取验证码失败" : msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        mBaseView.onFinsh();
                        mBaseView.onSmsFaild(Utils.getString(R.string.host_khown));
                    }

                    @Override
                    protected void onFinsh() {

                    }
                });
    }

    /**验证验证码*/
    public void verificationCode(String mobile, String code, String key) {
        // Without a key from an SMS request there is nothing to verify against, so no request is
        // sent and onFinsh ends the loading that setPassword started.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.normal("请获取验证码");
            mBaseView.onFinsh();
        }else {

            apiService.verification(key, code, mobile,SmsType.smsRegist.name())
                    .onErrorResumeNext(new ExceptionFunc())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()) // 代表后面的操作都执行在UI主线程
                    .subscribeWith(new BaseObserver<Result<JSONObject>>(mContext) {

                        @Override
                        protected void onSucceed(Result<JSONObject> result) {
                            String msg = result.msg;

                            if (result.code == 0) {
                                // Passes the original mobile number so the password screen
                                // continues with the same number.
                                mBaseView.onSuccess("",mobile);
                            }else {
                                mBaseView.onFaild(TextUtils.isEmpty(msg)?"":msg);
                            }
                        }

                        @Override
                        protected void onFailed(Throwable e) {
                            mBaseView.onFaild(Utils.getString(R.string.host_khown));
                        }

                        @Override
                        protected void onFinsh() {
                            // Unlike in getSMSCode, ending the loading is left to this callback.
                            mBaseView.onFinsh();
                        }
                    });
        }
    }




}
