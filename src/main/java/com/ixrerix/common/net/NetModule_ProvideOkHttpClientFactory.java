/*
 * Dagger factory whose get() calls NetModule.provideOkHttpClient each time, with no inputs. It
 * throws a NullPointerException with a message on a null result, and DaggerAppComponent caches
 * what it returns.
 */
package com.ixrerix.common.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvideOkHttpClientFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetModule module) {
    return new NetModule_ProvideOkHttpClientFactory(module);
  }
}
