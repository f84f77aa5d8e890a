/*
 * Wires the article detail screen. InfoDetailModule supplies the view, and the AppComponent
 * supplies context, API service and preferences. Together they build InfoDetailPresenter through
 * its factory, and the activity's members injector uses that factory. Both the module and the
 * AppComponent must be set on the Builder before build, and inject is called afterwards. The
 * providers are assembled once, and every inject call yields a fresh presenter.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoDetailComponent implements InfoDetailComponent {
  private Provider<InfoDetailContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<InfoDetailPresenter> infoDetailPresenterProvider;

  private MembersInjector<InfoDetailActivity> infoDetailActivityMembersInjector;

  private DaggerInfoDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before anything that takes it as an argument. The presenter factory
   * and the members injector keep the references they receive, so a later assignment would reach
   * them as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first view returned by the module, so one view is shared by every
    // presenter from this component.
    this.provideBaseViewProvider =
        DoubleCheck.provider(InfoDetailModule_ProvideBaseViewFactory.create(builder.infoDetailModule));

    // The context is looked up on the AppComponent on each get. A null value fails with
    // NullPointerException carrying the given message.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The API service is looked up lazily and checked for null the same way.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The preferences utility is looked up lazily and checked for null the same way.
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

    this.infoDetailPresenterProvider =
        InfoDetailPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.infoDetailActivityMembersInjector = InfoDetailActivity_MembersInjector.create(infoDetailPresenterProvider);
  }

  @Override
  public void inject(InfoDetailActivity activity) {
    infoDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Requires both inputs. build throws IllegalStateException naming the module if it is missing,
   * otherwise naming the AppComponent if that is missing.
   */
  public static final class Builder {
    private InfoDetailModule infoDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public InfoDetailComponent build() {
      if (infoDetailModule == null) {
        throw new IllegalStateException(InfoDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoDetailComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build finds a field unset only if its
     * setter was skipped.
     */
    public Builder infoDetailModule(InfoDetailModule infoDetailModule) {
      this.infoDetailModule = Preconditions.checkNotNull(infoDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
