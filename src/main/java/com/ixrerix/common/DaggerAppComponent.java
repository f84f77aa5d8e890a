/*
 * Implements AppComponent by wiring the module factories into providers in initialize(). Each
 * factory is wrapped in DoubleCheck, so each binding is built on its first get() and then shared.
 * Getting the ApiService first builds the OkHttpClient, then the Retrofit, then the service. The
 * Builder needs an AppModule and makes a default NetModule when none is given.
 */
package com.ixrerix.common;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.net.NetModule_ProvideApiServiceFactory;
import com.ixrerix.common.net.NetModule_ProvideOkHttpClientFactory;
import com.ixrerix.common.net.NetModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<PerferencesUtil> providePerferencesUtilProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider));

    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(builder.netModule, provideRetrofitProvider));

    // Uses the same cached Context provider as getContext(), so both share one Context.
    this.providePerferencesUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvidePerferencesUtilFactory.create(builder.appModule, provideContextProvider));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public PerferencesUtil getPerferencesUtil() {
    return providePerferencesUtilProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    public AppComponent build() {
      // Building without an AppModule fails here with IllegalStateException, which names the
      // missing class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Falls back to NetModule's no-argument constructor.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails at once with NullPointerException, not later at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
