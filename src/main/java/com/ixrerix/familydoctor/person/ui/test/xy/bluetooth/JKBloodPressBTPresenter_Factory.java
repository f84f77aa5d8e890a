/*
 * Builds a JKBloodPressBTPresenter on demand for Dagger. Each get call pulls the view, context,
 * API service and preferences helper from their four providers at that moment. It passes them to
 * the presenter's constructor in its declared order, so every call makes a new presenter.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JKBloodPressBTPresenter_Factory implements Factory<JKBloodPressBTPresenter> {
  /**
   * Each field keeps a provider rather than a value, so a dependency is fetched again for every
   * presenter built.
   */
  private final Provider<JKBloodPressBTContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public JKBloodPressBTPresenter_Factory(
      Provider<JKBloodPressBTContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public JKBloodPressBTPresenter get() {
    return new JKBloodPressBTPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Wraps the four providers without calling any of them, so no dependency is resolved until get
   * runs.
   */
  public static Factory<JKBloodPressBTPresenter> create(
      Provider<JKBloodPressBTContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new JKBloodPressBTPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
