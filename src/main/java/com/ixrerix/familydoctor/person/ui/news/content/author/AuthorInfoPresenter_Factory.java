/*
 * Builds AuthorInfoPresenter instances for the Dagger graph of the author screen. It keeps one
 * provider per constructor argument. On each get it asks every provider for a value and passes the
 * four values in constructor order: view, context, API service, preferences.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorInfoPresenter_Factory implements Factory<AuthorInfoPresenter> {
  private final Provider<AuthorInfoContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public AuthorInfoPresenter_Factory(
      Provider<AuthorInfoContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  /**
   * Makes a new presenter on every call, since nothing is cached here. DaggerAuthorInfoComponent
   * hands this factory to the activity's members injector without a DoubleCheck wrapper, so each
   * injection gets a fresh presenter.
   */
  @Override
  public AuthorInfoPresenter get() {
    return new AuthorInfoPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Static entry point the component uses; it is equivalent to calling the constructor with the
   * same four providers.
   */
  public static Factory<AuthorInfoPresenter> create(
      Provider<AuthorInfoContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new AuthorInfoPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
