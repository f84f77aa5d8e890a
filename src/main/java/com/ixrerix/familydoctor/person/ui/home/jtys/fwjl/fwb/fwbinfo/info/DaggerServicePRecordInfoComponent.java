package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServicePRecordInfoComponent implements ServicePRecordInfoComponent {
  private Provider<ServicePRecordInfoContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<ServicePRecordInfoPresenter> servicePRecordInfoPresenterProvider;

  private MembersInjector<ServicePRecordInfoActivity> servicePRecordInfoActivityMembersInjector;

  private DaggerServicePRecordInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(ServicePRecordInfoModule_ProvideBaseViewFactory.create(builder.servicePRecordInfoModule));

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

    this.servicePRecordInfoPresenterProvider =
        ServicePRecordInfoPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.servicePRecordInfoActivityMembersInjector = ServicePRecordInfoActivity_MembersInjector.create(servicePRecordInfoPresenterProvider);
  }

  @Override
  public void inject(ServicePRecordInfoActivity activity) {
    servicePRecordInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ServicePRecordInfoModule servicePRecordInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServicePRecordInfoComponent build() {
      if (servicePRecordInfoModule == null) {
        throw new IllegalStateException(ServicePRecordInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServicePRecordInfoComponent(this);
    }

    public Builder servicePRecordInfoModule(ServicePRecordInfoModule servicePRecordInfoModule) {
      this.servicePRecordInfoModule = Preconditions.checkNotNull(servicePRecordInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
