/*
 * Presenter that keeps the view, context and API service it is built with and defines no other
 * behaviour. The activity's Dagger component creates it through
 * ServicePRecordInfoPresenter_Factory.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import javax.inject.Inject;

public class ServicePRecordInfoPresenter implements ServicePRecordInfoContract.Presenter {
    private ApiService apiService;
    private Context mContext;
    private ServicePRecordInfoContract.BaseView mBaseView;

    /**
     * The component's only module provides just BaseView, so the Context, ApiService and
     * PerferencesUtil must come from AppComponent.
     */
    @Inject
    public ServicePRecordInfoPresenter(ServicePRecordInfoContract.BaseView mBaseView,
                                       Context mContext, ApiService apiService,
                                       PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = mContext;
        this.mBaseView = mBaseView;
    }

}
