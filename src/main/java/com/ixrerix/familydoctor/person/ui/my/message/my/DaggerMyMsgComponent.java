/*
 * Wires MyMsgFragment's MyMsgPresenter from a MyMsgModule and an AppComponent. The Builder
 * collects both, and build() fails with IllegalStateException if either is absent. initialize
 * chains the providers: a memoized base view, three AppComponent getters, the presenter factory
 * over them, and the members injector over that factory, which inject(myMsgFragment) uses.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyMsgComponent implements MyMsgComponent {
  private Provider<MyMsgContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<MyMsgPresenter> myMsgPresenterProvider;

  private MembersInjector<MyMsgFragment> myMsgFragmentMembersInjector;

  private DaggerMyMsgComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The base view is memoized through DoubleCheck, so repeated injections from one component
    // reuse the same instance.
    this.provideBaseViewProvider =
        DoubleCheck.provider(MyMsgModule_ProvideBaseViewFactory.create(builder.myMsgModule));

    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // The AppComponent getter is called on each get(); a null Context fails here with a
            // NullPointerException carrying the message below, instead of reaching the presenter.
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

    // Unscoped: each get() builds a new MyMsgPresenter from the four providers, which must already
    // be assigned above.
    this.myMsgPresenterProvider =
        MyMsgPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.myMsgFragmentMembersInjector = MyMsgFragment_MembersInjector.create(myMsgPresenterProvider);
  }

  @Override
  public void inject(MyMsgFragment myMsgFragment) {
    // Each inject call delegates to the members injector built in initialize; the constructor
    // always runs initialize first.
    myMsgFragmentMembersInjector.injectMembers(myMsgFragment);
  }

  public static final class Builder {
    private MyMsgModule myMsgModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so when both inputs are missing the error names
     * MyMsgModule.
     */
    public MyMsgComponent build() {
      if (myMsgModule == null) {
        throw new IllegalStateException(MyMsgModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMsgComponent(this);
    }

    public Builder myMsgModule(MyMsgModule myMsgModule) {
      this.myMsgModule = Preconditions.checkNotNull(myMsgModule);
      return this;
    }

    /**
     * Returns the builder for chaining; passing null throws at once from checkNotNull.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
