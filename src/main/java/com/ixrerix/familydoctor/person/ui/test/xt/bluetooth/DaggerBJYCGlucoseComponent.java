package com.ixrerix.familydoctor.person.ui.test.xt.bluetooth;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBJYCGlucoseComponent implements BJYCGlucoseComponent {
  private Provider<BJYCGlucoseContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<BJYCGlucosePresenter> bJYCGlucosePresenterProvider;

  private MembersInjector<BJYCGlucoseActivity> bJYCGlucoseActivityMembersInjector;

  private DaggerBJYCGlucoseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(BJYCGlucoseModule_ProvideBaseViewFactory.create(builder.bJYCGlucoseModule));

    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getPerferencesUtilProvider =
        new Factory<PerferencesUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PerferencesUtil get() {
            return Preconditions.checkNotNull(
                appComponent.getPerferencesUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bJYCGlucosePresenterProvider =
        BJYCGlucosePresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.bJYCGlucoseActivityMembersInjector = BJYCGlucoseActivity_MembersInjector.create(bJYCGlucosePresenterProvider);
  }

  @Override
  public void inject(BJYCGlucoseActivity activity) {
    bJYCGlucoseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BJYCGlucoseModule bJYCGlucoseModule;

    private AppComponent appComponent;

    private Builder() {}

    public BJYCGlucoseComponent build() {
      if (bJYCGlucoseModule == null) {
        throw new IllegalStateException(BJYCGlucoseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBJYCGlucoseComponent(this);
    }

    public Builder bJYCGlucoseModule(BJYCGlucoseModule bJYCGlucoseModule) {
      this.bJYCGlucoseModule = Preconditions.checkNotNull(bJYCGlucoseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
