package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeFamilyPeoplePresenter_Factory implements Factory<ChangeFamilyPeoplePresenter> {
  private final Provider<ChangeFamilyPeopleContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public ChangeFamilyPeoplePresenter_Factory(
      Provider<ChangeFamilyPeopleContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public ChangeFamilyPeoplePresenter get() {
    return new ChangeFamilyPeoplePresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<ChangeFamilyPeoplePresenter> create(
      Provider<ChangeFamilyPeopleContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new ChangeFamilyPeoplePresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
