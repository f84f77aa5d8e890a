/*
 * Dagger factory that builds a new OrderRecordPresenter on each get, pulling the view, Context,
 * ApiService and PerferencesUtil from four providers. Whether those dependencies are shared
 * depends on how the providers are scoped, not on this class.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRecordPresenter_Factory implements Factory<OrderRecordPresenter> {
  private final Provider<OrderRecordContract.BaseView> baseViewProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public OrderRecordPresenter_Factory(
      Provider<OrderRecordContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public OrderRecordPresenter get() {
    return new OrderRecordPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<OrderRecordPresenter> create(
      Provider<OrderRecordContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new OrderRecordPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
