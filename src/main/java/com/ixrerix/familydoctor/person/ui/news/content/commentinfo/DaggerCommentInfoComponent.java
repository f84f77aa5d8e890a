/*
 * Wires the comment screen. CommentInfoModule supplies the view, the AppComponent supplies
 * context, API service and preferences, and these feed CommentInfoPresenter_Factory. The presenter
 * provider and the adapter provider go to the activity's members injector. Callers must set both
 * the module and the AppComponent on the Builder, build, then inject the activity. All providers
 * are created once in initialize, while the presenter and the adapter are created anew for each
 * injection.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.familydoctor.person.ui.news.content.commentinfo.adapter.CommentInfoAdapter;
import com.ixrerix.familydoctor.person.ui.news.content.commentinfo.adapter.CommentInfoAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommentInfoComponent implements CommentInfoComponent {
  private Provider<CommentInfoContract.BaseView> provideBaseViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PerferencesUtil> getPerferencesUtilProvider;

  private Provider<CommentInfoPresenter> commentInfoPresenterProvider;

  private Provider<CommentInfoAdapter> commentInfoAdapterProvider;

  private MembersInjector<CommentInfoActivity> commentInfoActivityMembersInjector;

  private DaggerCommentInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The presenter factory and the members injector
   * copy the provider fields when they are created, so one assigned later would be captured as
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck returns the first view it obtains on every later call, so all presenters from
    // this component report to one activity.
    this.provideBaseViewProvider =
        DoubleCheck.provider(CommentInfoModule_ProvideBaseViewFactory.create(builder.commentInfoModule));

    // The context is taken from the AppComponent at get time, not while building. A null result is
    // rejected with NullPointerException and the given message.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The API service is fetched lazily the same way, with null rejected.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The preferences utility is fetched lazily the same way.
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

    this.commentInfoPresenterProvider =
        CommentInfoPresenter_Factory.create(
            provideBaseViewProvider,
            getContextProvider,
            getApiServiceProvider,
            getPerferencesUtilProvider);

    // The adapter needs only construction. The no-op members injector means nothing else is set on
    // it after it is created.
    this.commentInfoAdapterProvider =
        CommentInfoAdapter_Factory.create(MembersInjectors.<CommentInfoAdapter>noOp());

    this.commentInfoActivityMembersInjector =
        CommentInfoActivity_MembersInjector.create(
            commentInfoPresenterProvider, commentInfoAdapterProvider);
  }

  @Override
  public void inject(CommentInfoActivity activity) {
    commentInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs. build throws IllegalStateException naming the first missing
   * one, checking the module before the AppComponent.
   */
  public static final class Builder {
    private CommentInfoModule commentInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public CommentInfoComponent build() {
      if (commentInfoModule == null) {
        throw new IllegalStateException(CommentInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentInfoComponent(this);
    }

    /**
     * Null throws NullPointerException immediately, so an unset field at build time means its
     * setter was never called.
     */
    public Builder commentInfoModule(CommentInfoModule commentInfoModule) {
      this.commentInfoModule = Preconditions.checkNotNull(commentInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
