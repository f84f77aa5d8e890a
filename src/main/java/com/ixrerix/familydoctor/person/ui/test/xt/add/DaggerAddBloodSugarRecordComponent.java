package com.ixrerix.familydoctor.person.ui.test.xt.add;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddBloodSugarRecordComponent implements AddBloodSugarRecordComponent {
  private Provider<AddBloodSugarRecordContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<AddBloodSugarRecordPresenter> addBloodSugarRecordPresenterProvider;

  private MembersInjector<AddBloodSugarRecordActivity> addBloodSugarRecordActivityMembersInjector;

  private DaggerAddBloodSugarRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(AddBloodSugarRecordModule_ProvideBaseViewFactory.create(builder.addBloodSugarRecordModule));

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

    this.addBloodSugarRecordPresenterProvider =
        AddBloodSugarRecordPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.addBloodSugarRecordActivityMembersInjector = AddBloodSugarRecordActivity_MembersInjector.create(addBloodSugarRecordPresenterProvider);
  }

  @Override
  public void inject(AddBloodSugarRecordActivity activity) {
    addBloodSugarRecordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddBloodSugarRecordModule addBloodSugarRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddBloodSugarRecordComponent build() {
      if (addBloodSugarRecordModule == null) {
        throw new IllegalStateException(AddBloodSugarRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddBloodSugarRecordComponent(this);
    }

    public Builder addBloodSugarRecordModule(AddBloodSugarRecordModule addBloodSugarRecordModule) {
      this.addBloodSugarRecordModule = Preconditions.checkNotNull(addBloodSugarRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
