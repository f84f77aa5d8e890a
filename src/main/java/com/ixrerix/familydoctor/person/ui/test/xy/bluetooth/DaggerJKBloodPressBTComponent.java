/*
 * Builds the dependencies of the blood-pressure Bluetooth screen and injects them into
 * JKBloodPressBTActivity. The Builder takes a JKBloodPressBTModule and an AppComponent, build()
 * checks that both are set, and initialize() wires the providers. Each inject call gets the
 * activity a presenter made from the module's view plus the context, ApiService and
 * PerferencesUtil that AppComponent returns. The view provider is wrapped in DoubleCheck; the
 * other providers are not.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerJKBloodPressBTComponent implements JKBloodPressBTComponent {
  private Provider<JKBloodPressBTContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<JKBloodPressBTPresenter> jKBloodPressBTPresenterProvider;

  private MembersInjector<JKBloodPressBTActivity> jKBloodPressBTActivityMembersInjector;

  private DaggerJKBloodPressBTComponent(Builder builder) {
    // A plain Java assert that only runs when assertions are enabled; the private constructor is
    // reached only through Builder.build(), which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first view the module provides, so every presenter made by this
    // component gets that same view.
    this.provideBaseViewProvider =
        DoubleCheck.provider(JKBloodPressBTModule_ProvideBaseViewFactory.create(builder.jKBloodPressBTModule));

    // Each get() asks AppComponent again and fails with a NullPointerException carrying this
    // message if it returns null.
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

    // This provider is not wrapped in DoubleCheck, and it needs the four providers assigned above,
    // so it has to be set after them.
    this.jKBloodPressBTPresenterProvider =
        JKBloodPressBTPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.jKBloodPressBTActivityMembersInjector = JKBloodPressBTActivity_MembersInjector.create(jKBloodPressBTPresenterProvider);
  }

  @Override
  public void inject(JKBloodPressBTActivity activity) {
    // Hands the presenter provider's result to the activity's injected members.
    jKBloodPressBTActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private JKBloodPressBTModule jKBloodPressBTModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called.
     */
    public JKBloodPressBTComponent build() {
      if (jKBloodPressBTModule == null) {
        throw new IllegalStateException(JKBloodPressBTModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJKBloodPressBTComponent(this);
    }

    public Builder jKBloodPressBTModule(JKBloodPressBTModule jKBloodPressBTModule) {
      this.jKBloodPressBTModule = Preconditions.checkNotNull(jKBloodPressBTModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
