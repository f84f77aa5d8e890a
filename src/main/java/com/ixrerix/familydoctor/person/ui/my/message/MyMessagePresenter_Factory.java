/*
 * Builds a new MyMessagePresenter on each get by pulling the view, context, API service and
 * preferences helper from their providers, in the constructor's parameter order.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
  /**
   * There is one provider per constructor parameter, kept so that each get resolves them afresh
   * rather than reusing values captured at construction.
   */
  private final Provider<MyMessageContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public MyMessagePresenter_Factory(
      Provider<MyMessageContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public MyMessagePresenter get() {
    // Providers are called in parameter order; any scoping or caching is decided by the providers
    // themselves, not here.
    return new MyMessagePresenter(
        baseViewProvider.get(), contextProvider.get(), apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the factory through its Factory interface.
   */
  public static Factory<MyMessagePresenter> create(
      Provider<MyMessageContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new MyMessagePresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
