/*
 * Uploads one blood-pressure reading in two requests. getServiceTime first asks the server for its
 * clock, and only when that answer has code 0 does addBloodPress post the reading stamped with
 * that time. Both requests run on the io scheduler and report on the main thread through
 * BaseObserver callbacks, which pass outcomes to the injected BaseView as onSuccess, onFaild and
 * onFinsh. The first step calls the view's onFinsh only on a non-zero code, while the second
 * step's observer forwards its own onFinsh callback.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.exception.ApiException;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.common.util.TimeUtils;

import java.text.SimpleDateFormat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class JKBloodPressBTPresenter implements JKBloodPressBTContract.Presenter {

    private Context mContext;
    private ApiService apiService;
    private JKBloodPressBTContract.BaseView mBaseView;

    @Inject
    public JKBloodPressBTPresenter(JKBloodPressBTContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
    }

    /**
     * The reading is saved with the server's time as its measurement date and time.
     */
    @Override
    public void getServiceTime(String residentId, String systolicPressure, String diastolicPressure, String heartRate) {
        // Errors from the request pass through ExceptionFunc before reaching the observer. Its
        // onFailed shows an ApiException's display message, and a fixed upload-failed text for any
        // other error.
        apiService.getServiceTime()
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result<JSONObject>>(mContext) {
                    @Override
                    protected void onSucceed(Result<JSONObject> result) {
                        if (result.code == 0) {
                            long serviceTime = result.data.getLongValue("serviceTime");
                            // The same server instant goes through a date-only pattern and a
                            // date-time pattern, both in the device's default time zone. For
                            // example, 0 ms on a UTC+8 device becomes 1970-01-01 and 1970-01-01
                            // 08:00:00.
                            addBloodPress(residentId, TimeUtils.millis2String(serviceTime, new SimpleDateFormat("yyyy-MM-dd")),
                                    TimeUtils.millis2String(serviceTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
                                    systolicPressure, diastolicPressure, heartRate);
                        } else {
                            // A non-zero code ends the upload here because no second request
                            // follows, so the view is told to finish straight away.
                            mBaseView.onFaild(result.msg);
                            mBaseView.onFinsh();
                        }
                    }

                    @Override
                    protected void onFailed(Throwable error) {
                        mBaseView.onFaild(error instanceof ApiException ? ((ApiException) error).getDisplayMessage() : "上传失败");
                    }

                    @Override
                    protected void onFinsh() {
                    }
                });
    }

    private void addBloodPress(String residentId, String measureDate, String measureTime, String systolicPressure,
                               String diastolicPressure, String heartRate) {
        apiService.addBloodPressRecords(residentId, measureDate, measureTime, systolicPressure, diastolicPressure, heartRate)
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result<JSONObject>>(mContext) {
                    @Override
                    protected void onSucceed(Result<JSONObject> result) {
                        if (result.code == 0) {
                            // The view gets the server's own message on both the success path and
                            // the refused path.
                            mBaseView.onSuccess(result.msg);
                        } else {
                            mBaseView.onFaild(result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable error) {
                        mBaseView.onFaild(error instanceof ApiException ? ((ApiException) error).getDisplayMessage() : "上传失败");
                    }

                    @Override
                    protected void onFinsh() {
                        mBaseView.onFinsh();
                    }
                });
    }
}
