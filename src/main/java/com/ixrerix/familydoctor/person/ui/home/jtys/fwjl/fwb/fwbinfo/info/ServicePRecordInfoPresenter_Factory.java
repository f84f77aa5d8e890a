/*
 * Dagger factory that builds a new ServicePRecordInfoPresenter on each get. It holds one provider
 * for each constructor parameter.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePRecordInfoPresenter_Factory implements Factory<ServicePRecordInfoPresenter> {
    /**
     * Each of these providers supplies the constructor parameter in the same position: view,
     * context, API service, preferences.
     */
    private final Provider<ServicePRecordInfoContract.BaseView> baseViewProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<PerferencesUtil> perferencesUtilProvider;

    public ServicePRecordInfoPresenter_Factory(Provider<ServicePRecordInfoContract.BaseView> baseViewProvider,
            Provider<Context> contextProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<PerferencesUtil> perferencesUtilProvider) {
        this.baseViewProvider = baseViewProvider;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.perferencesUtilProvider = perferencesUtilProvider;
    }

    @Override
    public ServicePRecordInfoPresenter get() {
        // Each provider is queried at the moment of the call, so a presenter built later may
        // receive different instances from unscoped providers. Arguments are passed in the order
        // the constructor declares.
        return new ServicePRecordInfoPresenter(baseViewProvider.get(), contextProvider.get(), apiServiceProvider.get(),perferencesUtilProvider.get());
    }

    /**
     * Static entry point that returns the factory as a plain Factory interface. It only stores the
     * four providers; nothing is built until get is called.
     */
    public static Factory<ServicePRecordInfoPresenter> create(
            Provider<ServicePRecordInfoContract.BaseView> baseViewProvider,
            Provider<Context> contextProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<PerferencesUtil> perferencesUtilProvider) {
        return new ServicePRecordInfoPresenter_Factory(baseViewProvider,contextProvider,apiServiceProvider,perferencesUtilProvider);
    }

}
