package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommentInfoPresenter instances for the comment screen's graph. It keeps one provider per
 * constructor argument and passes their values in constructor order: view, context, API service,
 * preferences.
 */
public final class CommentInfoPresenter_Factory implements Factory<CommentInfoPresenter> {
  private final Provider<CommentInfoContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public CommentInfoPresenter_Factory(
      Provider<CommentInfoContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  /**
   * Every call asks each provider again and makes a new presenter. The component uses this factory
   * without caching, so each activity injection gets its own presenter.
   */
  @Override
  public CommentInfoPresenter get() {
    return new CommentInfoPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Static entry point used by DaggerCommentInfoComponent; it is equivalent to the constructor.
   */
  public static Factory<CommentInfoPresenter> create(
      Provider<CommentInfoContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new CommentInfoPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
