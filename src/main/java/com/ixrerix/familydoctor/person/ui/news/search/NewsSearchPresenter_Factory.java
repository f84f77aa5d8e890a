package com.ixrerix.familydoctor.person.ui.news.search;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsSearchPresenter_Factory implements Factory<NewsSearchPresenter> {
  private final Provider<NewsSearchContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public NewsSearchPresenter_Factory(
      Provider<NewsSearchContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public NewsSearchPresenter get() {
    return new NewsSearchPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<NewsSearchPresenter> create(
      Provider<NewsSearchContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new NewsSearchPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
