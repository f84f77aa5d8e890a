/*
 * Dagger factory that builds a new MyPresenter on each get call. It pulls every constructor
 * argument from its own Provider when get runs, not when the factory is created.
 */
package com.ixrerix.familydoctor.person.ui.my;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<MyContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  /**
   * The providers are only stored here. None is called until get.
   */
  public MyPresenter_Factory(
      Provider<MyContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public MyPresenter get() {
    // Each call returns a separate MyPresenter, so any sharing or scoping has to come from
    // whatever wraps this factory. Arguments are passed in constructor order: view, Context,
    // ApiService, PerferencesUtil.
    return new MyPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<MyPresenter> create(
      Provider<MyContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new MyPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
