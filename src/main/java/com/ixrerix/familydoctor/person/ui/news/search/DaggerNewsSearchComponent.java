package com.ixrerix.familydoctor.person.ui.news.search;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsSearchComponent implements NewsSearchComponent {
  private Provider<NewsSearchContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<NewsSearchPresenter> newsSearchPresenterProvider;

  private MembersInjector<NewsSearchActivity> newsSearchActivityMembersInjector;

  private DaggerNewsSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(NewsSearchModule_ProvideBaseViewFactory.create(builder.newsSearchModule));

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

    this.newsSearchPresenterProvider =
        NewsSearchPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.newsSearchActivityMembersInjector = NewsSearchActivity_MembersInjector.create(newsSearchPresenterProvider);
  }

  @Override
  public void inject(NewsSearchActivity activity) {
    newsSearchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewsSearchModule newsSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    public NewsSearchComponent build() {
      if (newsSearchModule == null) {
        throw new IllegalStateException(NewsSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsSearchComponent(this);
    }

    public Builder newsSearchModule(NewsSearchModule newsSearchModule) {
      this.newsSearchModule = Preconditions.checkNotNull(newsSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
