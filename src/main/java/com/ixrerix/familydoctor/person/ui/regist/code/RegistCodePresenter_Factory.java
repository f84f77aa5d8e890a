/*
 * Builds RegistCodePresenter for Dagger by taking the view, context, ApiService and
 * PerferencesUtil from their providers in constructor order.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistCodePresenter_Factory implements Factory<RegistCodePresenter> {
  /**
   * Providers are held instead of values, so dependencies are resolved only when get runs.
   */
  private final Provider<RegistCodeContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public RegistCodePresenter_Factory(
      Provider<RegistCodeContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  /**
   * Each get constructs a new presenter; any sharing of dependencies comes from the providers, not
   * from this factory.
   */
  @Override
  public RegistCodePresenter get() {
    return new RegistCodePresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Static creator that takes the same four providers as the constructor.
   */
  public static Factory<RegistCodePresenter> create(
      Provider<RegistCodeContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new RegistCodePresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
