/*
 * Presenter for the personal center screen. Its injected constructor stores the view, the Context
 * and the ApiService in fields for its methods to use.
 */
package com.ixrerix.familydoctor.person.ui.my;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import javax.inject.Inject;

/**
 * 功能描述：个人中心模块
 */
public class MyPresenter implements MyContract.Presenter {

    private ApiService apiService;
    private Context mContext;
    private MyContract.BaseView mBaseView;

    /**
     * MyPresenter_Factory calls this constructor and supplies all four arguments from its
     * providers.
     */
    @Inject
    public MyPresenter(MyContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {

        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
    }

    @Override
    public void loadData() {

    }

}
