/*
 * Wires MessageActivity's MyMessagePresenter from a MyMessageModule and an AppComponent.
 * initialize builds, in dependency order, a memoized base-view provider, three providers that
 * forward to the AppComponent, the presenter factory over those four, and the members injector
 * over that factory. inject(messageActivity) then sets the activity's presenter. Builder.build
 * refuses to run unless both inputs were given.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyMessageComponent implements MyMessageComponent {
  private Provider<MyMessageContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<MyMessagePresenter> myMessagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private DaggerMyMessageComponent(Builder builder) {
    // Java asserts are skipped unless enabled; the constructor is private and only build() calls
    // it, after both null checks.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the provider, so every presenter this component builds shares one base
    // view from the module.
    this.provideBaseViewProvider =
        DoubleCheck.provider(MyMessageModule_ProvideBaseViewFactory.create(builder.myMessageModule));

    // Each provider captures builder.appComponent when initialize runs, so later calls on the
    // builder do not reach these providers; a null from the getter throws NullPointerException.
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

    // Order matters here: the four providers must exist before this line, and this factory creates
    // a new presenter on each get().
    this.myMessagePresenterProvider =
        MyMessagePresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.messageActivityMembersInjector = MessageActivity_MembersInjector.create(myMessagePresenterProvider);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  public static final class Builder {
    private MyMessageModule myMessageModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyMessageComponent build() {
      if (myMessageModule == null) {
        throw new IllegalStateException(MyMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageComponent(this);
    }

    /**
     * The setters reject null at once, so build() only has to check for inputs that were never
     * set.
     */
    public Builder myMessageModule(MyMessageModule myMessageModule) {
      this.myMessageModule = Preconditions.checkNotNull(myMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
