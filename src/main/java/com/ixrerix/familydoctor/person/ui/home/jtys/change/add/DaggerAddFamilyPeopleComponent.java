package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddFamilyPeopleComponent implements AddFamilyPeopleComponent {
  private Provider<AddFamilyPeopleContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<AddFamilyPeoplePresenter> addFamilyPeoplePresenterProvider;

  private MembersInjector<AddFamilyPeopleActivity> addFamilyPeopleActivityMembersInjector;

  private DaggerAddFamilyPeopleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(AddFamilyPeopleModule_ProvideBaseViewFactory.create(builder.addFamilyPeopleModule));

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

    this.addFamilyPeoplePresenterProvider =
        AddFamilyPeoplePresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.addFamilyPeopleActivityMembersInjector = AddFamilyPeopleActivity_MembersInjector.create(addFamilyPeoplePresenterProvider);
  }

  @Override
  public void inject(AddFamilyPeopleActivity activity) {
    addFamilyPeopleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddFamilyPeopleModule addFamilyPeopleModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddFamilyPeopleComponent build() {
      if (addFamilyPeopleModule == null) {
        throw new IllegalStateException(AddFamilyPeopleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddFamilyPeopleComponent(this);
    }

    public Builder addFamilyPeopleModule(AddFamilyPeopleModule addFamilyPeopleModule) {
      this.addFamilyPeopleModule = Preconditions.checkNotNull(addFamilyPeopleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
