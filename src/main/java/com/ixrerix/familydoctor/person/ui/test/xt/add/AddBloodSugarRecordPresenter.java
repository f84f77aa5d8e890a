package com.ixrerix.familydoctor.person.ui.test.xt.add;

import android.content.Context;

import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.exception.ApiException;
import com.ixrerix.common.net.func.ExceptionFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddBloodSugarRecordPresenter implements AddBloodSugarRecordContract.Presenter {

    private Context mContext;
    private ApiService apiService;
    private AddBloodSugarRecordContract.BaseView mBaseView;

    @Inject
    public AddBloodSugarRecordPresenter(AddBloodSugarRecordContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
    }

    @Override
    public void addBloodSugar(String residentId, String bloodSugarValue, String bloodSugarUnit, String measureDate,
                              String measureTime, boolean isLimosis) {
        apiService.addBloodSugarRecords(residentId, bloodSugarValue, bloodSugarUnit, measureDate, measureTime, isLimosis)
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result>(mContext) {
                    @Override
                    protected void onSucceed(Result result) {
                        if (result.code == 0) {
                            mBaseView.onSuccess(result.msg);
                        } else {
                            mBaseView.onFaild(result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable error) {
                        mBaseView.onFaild(error instanceof ApiException ? ((ApiException) error).getDisplayMessage() : "添加失败");
                    }

                    @Override
                    protected void onFinsh() {
                        mBaseView.onFinsh();
                    }
                });
    }
}
