/*
 * Wires the author screen's dependencies. AuthorInfoModule supplies the view, and the AppComponent
 * supplies context, API service and preferences. These feed AuthorInfoPresenter_Factory, whose
 * provider goes to the activity's members injector. A caller sets both the module and the
 * AppComponent on the Builder, calls build, then calls inject with the activity. The providers are
 * assembled once in initialize, and each inject call pulls a new presenter through them.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthorInfoComponent implements AuthorInfoComponent {
  private Provider<AuthorInfoContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<AuthorInfoPresenter> authorInfoPresenterProvider;

  private MembersInjector<AuthorInfoActivity> authorInfoActivityMembersInjector;

  private DaggerAuthorInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the ones that take it as an argument. The
   * presenter factory and the members injector capture the field values as they stand at that
   * moment, so a later assignment would leave them holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first view the module returns and hands back that same object
    // afterwards, so every presenter this component makes reports to one view.
    this.provideBaseViewProvider =
        DoubleCheck.provider(AuthorInfoModule_ProvideBaseViewFactory.create(builder.authorInfoModule));

    // The context is read from the AppComponent on each get, not once here. A null result throws
    // NullPointerException with the given message instead of reaching the presenter.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same lazy pattern for the API service: it is fetched on each get and null is rejected.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same lazy pattern for the preferences utility.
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

    this.authorInfoPresenterProvider =
        AuthorInfoPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.authorInfoActivityMembersInjector = AuthorInfoActivity_MembersInjector.create(authorInfoPresenterProvider);
  }

  @Override
  public void inject(AuthorInfoActivity activity) {
    authorInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. build fails with IllegalStateException naming
   * whichever one is still unset, and the module is checked first.
   */
  public static final class Builder {
    private AuthorInfoModule authorInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public AuthorInfoComponent build() {
      if (authorInfoModule == null) {
        throw new IllegalStateException(AuthorInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthorInfoComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build can only find a field unset
     * when its setter was never called.
     */
    public Builder authorInfoModule(AuthorInfoModule authorInfoModule) {
      this.authorInfoModule = Preconditions.checkNotNull(authorInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
