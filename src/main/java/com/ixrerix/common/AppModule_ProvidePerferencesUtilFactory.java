/*
 * Dagger factory that asks contextProvider for a Context on each get() and passes it to
 * AppModule.providePerferencesUtil. It throws a NullPointerException when the result is null. The
 * factory caches nothing itself; DaggerAppComponent wraps it in DoubleCheck, so the module method
 * runs only once.
 */
package com.ixrerix.common;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePerferencesUtilFactory implements Factory<PerferencesUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePerferencesUtilFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PerferencesUtil get() {
    return Preconditions.checkNotNull(
        module.providePerferencesUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PerferencesUtil> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePerferencesUtilFactory(module, contextProvider);
  }
}
