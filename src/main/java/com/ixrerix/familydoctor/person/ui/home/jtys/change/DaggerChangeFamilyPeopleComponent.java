package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeFamilyPeopleComponent implements ChangeFamilyPeopleComponent {
  private Provider<ChangeFamilyPeopleContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<ChangeFamilyPeoplePresenter> changeFamilyPeoplePresenterProvider;

  private MembersInjector<ChangeFamilyPeopleActivity> changeFamilyPeopleActivityMembersInjector;

  private DaggerChangeFamilyPeopleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(ChangeFamilyPeopleModule_ProvideBaseViewFactory.create(builder.changeFamilyPeopleModule));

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

    this.changeFamilyPeoplePresenterProvider =
        ChangeFamilyPeoplePresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.changeFamilyPeopleActivityMembersInjector = ChangeFamilyPeopleActivity_MembersInjector.create(changeFamilyPeoplePresenterProvider);
  }

  @Override
  public void inject(ChangeFamilyPeopleActivity activity) {
    changeFamilyPeopleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangeFamilyPeopleModule changeFamilyPeopleModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangeFamilyPeopleComponent build() {
      if (changeFamilyPeopleModule == null) {
        throw new IllegalStateException(ChangeFamilyPeopleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeFamilyPeopleComponent(this);
    }

    public Builder changeFamilyPeopleModule(ChangeFamilyPeopleModule changeFamilyPeopleModule) {
      this.changeFamilyPeopleModule = Preconditions.checkNotNull(changeFamilyPeopleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
