/*
 * Fills NewsSearchActivity's mPresenter field from a Provider of NewsSearchPresenter. Each
 * injection asks the provider again, so whether the presenter is shared depends on that provider's
 * scope.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsSearchActivity_MembersInjector
    implements MembersInjector<NewsSearchActivity> {
  private final Provider<NewsSearchPresenter> mPresenterProvider;

  public NewsSearchActivity_MembersInjector(Provider<NewsSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsSearchActivity> create(
      Provider<NewsSearchPresenter> mPresenterProvider) {
    return new NewsSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsSearchActivity instance) {
    // A null activity is rejected with NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets the same field without the null check, using whatever provider the
   * caller passes.
   */
  public static void injectMPresenter(
      NewsSearchActivity instance, Provider<NewsSearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
