/*
 * Sets the two injected fields of CommentInfoActivity from their providers. The component creates
 * this injector once and calls injectMembers on each inject.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import com.ixrerix.familydoctor.person.ui.news.content.commentinfo.adapter.CommentInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentInfoActivity_MembersInjector implements MembersInjector<CommentInfoActivity> {
  private final Provider<CommentInfoPresenter> mPresenterProvider;

  private final Provider<CommentInfoAdapter> mAdapterProvider;

  public CommentInfoActivity_MembersInjector(
      Provider<CommentInfoPresenter> mPresenterProvider,
      Provider<CommentInfoAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CommentInfoActivity> create(
      Provider<CommentInfoPresenter> mPresenterProvider,
      Provider<CommentInfoAdapter> mAdapterProvider) {
    return new CommentInfoActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  /**
   * A null activity fails at once with NullPointerException. Otherwise each provider's get is
   * called, so the presenter and the adapter are both new objects on every injection.
   */
  @Override
  public void injectMembers(CommentInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Static single-field variant. Unlike injectMembers it does not check the activity for null.
   */
  public static void injectMPresenter(
      CommentInfoActivity instance, Provider<CommentInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      CommentInfoActivity instance, Provider<CommentInfoAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
