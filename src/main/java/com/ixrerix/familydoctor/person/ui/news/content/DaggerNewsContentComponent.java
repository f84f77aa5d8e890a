package com.ixrerix.familydoctor.person.ui.news.content;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsContentComponent implements NewsContentComponent {
  private Provider<NewsContentContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<NewsContentPresenter> newsContentPresenterProvider;

  private MembersInjector<NewsContentFragment> newsContentFragmentMembersInjector;

  private DaggerNewsContentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(NewsContentModule_ProvideBaseViewFactory.create(builder.newsContentModule));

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

    this.newsContentPresenterProvider =
        NewsContentPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    this.newsContentFragmentMembersInjector = NewsContentFragment_MembersInjector.create(newsContentPresenterProvider);
  }

  @Override
  public void inject(NewsContentFragment fragment) {
    newsContentFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsContentModule newsContentModule;

    private AppComponent appComponent;

    private Builder() {}

    public NewsContentComponent build() {
      if (newsContentModule == null) {
        throw new IllegalStateException(NewsContentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsContentComponent(this);
    }

    public Builder newsContentModule(NewsContentModule newsContentModule) {
      this.newsContentModule = Preconditions.checkNotNull(newsContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
