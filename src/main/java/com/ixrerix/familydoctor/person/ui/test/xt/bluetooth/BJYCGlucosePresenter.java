package com.ixrerix.familydoctor.person.ui.test.xt.bluetooth;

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

public class BJYCGlucosePresenter implements BJYCGlucoseContract.Presenter {

    private Context mContext;
    private ApiService apiService;
    private BJYCGlucoseContract.BaseView mBaseView;

    @Inject
    public BJYCGlucosePresenter(BJYCGlucoseContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
    }

    /**
     * The reading is saved with the server's time as its measurement date and time.
     */
    @Override
    public void getServiceTime(String residentId, String bloodSugarValue, String bloodSugarUnit, boolean isLimosis) {
        apiService.getServiceTime()
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result<JSONObject>>(mContext) {
                    @Override
                    protected void onSucceed(Result<JSONObject> result) {
                        if (result.code == 0) {
                            addBloodSugar(residentId, bloodSugarValue, bloodSugarUnit, isLimosis, result.data.getLongValue("serviceTime"));
                        } else {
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

    private void addBloodSugar(String residentId, String bloodSugarValue, String bloodSugarUnit, boolean isLimosis, long serviceTime) {
        String measureDate = TimeUtils.millis2String(serviceTime, new SimpleDateFormat("yyyy-MM-dd"));
        String measureTime = TimeUtils.millis2String(serviceTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        apiService.addBloodSugarRecords(residentId, bloodSugarValue, bloodSugarUnit, measureDate, measureTime, isLimosis)
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result>(mContext) {
                    @Override
                    protected void onSucceed(Result result) {
                        if (result.code == 0) {
                            mBaseView.onSuccess(result.msg, serviceTime);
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
