/*
 * Dagger factory that takes a Retrofit from retrofitProvider on each get() and returns
 * NetModule.provideApiService for it. It throws a NullPointerException if that returns null. It
 * caches nothing; DaggerAppComponent wraps it in DoubleCheck, and create() is the entry the
 * component calls.
 */
package com.ixrerix.common.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideApiServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
