package com.ixrerix.familydoctor.person.ui.test.xt.add;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBloodSugarRecordPresenter_Factory implements Factory<AddBloodSugarRecordPresenter> {
  private final Provider<AddBloodSugarRecordContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public AddBloodSugarRecordPresenter_Factory(
      Provider<AddBloodSugarRecordContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public AddBloodSugarRecordPresenter get() {
    return new AddBloodSugarRecordPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<AddBloodSugarRecordPresenter> create(
      Provider<AddBloodSugarRecordContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new AddBloodSugarRecordPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
