package com.ixrerix.familydoctor.person.ui.news.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailBaseActivity_MembersInjector implements MembersInjector<NewsDetailBaseActivity> {
  private final Provider<NewsDetailPresenter> mPresenterProvider;

  public NewsDetailBaseActivity_MembersInjector(Provider<NewsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailBaseActivity> create(
      Provider<NewsDetailPresenter> mPresenterProvider) {
    return new NewsDetailBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailBaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NewsDetailBaseActivity instance, Provider<NewsDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
