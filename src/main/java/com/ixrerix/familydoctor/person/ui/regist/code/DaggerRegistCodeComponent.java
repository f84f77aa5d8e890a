package com.ixrerix.familydoctor.person.ui.regist.code;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistCodeComponent implements RegistCodeComponent {
  private Provider<RegistCodeContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<RegistCodePresenter> registCodePresenterProvider;

  private MembersInjector<RegistCodeActivity> registCodeActivityMembersInjector;

  private DaggerRegistCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(RegistCodeModule_ProvideBaseViewFactory.create(builder.registCodeModule));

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

    this.registCodePresenterProvider =
        RegistCodePresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.registCodeActivityMembersInjector = RegistCodeActivity_MembersInjector.create(registCodePresenterProvider);
  }

  @Override
  public void inject(RegistCodeActivity Activity) {
    registCodeActivityMembersInjector.injectMembers(Activity);
  }

  public static final class Builder {
    private RegistCodeModule registCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public RegistCodeComponent build() {
      if (registCodeModule == null) {
        throw new IllegalStateException(RegistCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistCodeComponent(this);
    }

    public Builder registCodeModule(RegistCodeModule registCodeModule) {
      this.registCodeModule = Preconditions.checkNotNull(registCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
