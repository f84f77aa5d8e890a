/*
 * Creates ShopPresenter objects for the Dagger injection framework. It holds one Provider for each
 * constructor argument, and on every get it pulls a value from each provider and passes them to
 * the constructor in order.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final Provider<ShopContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public ShopPresenter_Factory(
      Provider<ShopContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  /**
   * No caching here: each call builds a new presenter, and whether its dependencies are shared
   * depends on how each provider is scoped.
   */
  @Override
  public ShopPresenter get() {
    return new ShopPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor, returned as the Factory interface
   * type.
   */
  public static Factory<ShopPresenter> create(
      Provider<ShopContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new ShopPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
