/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null target first,
 * and the static injectMPresenter makes the same assignment without that check. Each call asks the
 * provider again.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoDetailActivity_MembersInjector implements MembersInjector<InfoDetailActivity> {
  private final Provider<InfoDetailPresenter> mPresenterProvider;

  public InfoDetailActivity_MembersInjector(Provider<InfoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InfoDetailActivity> create(
      Provider<InfoDetailPresenter> mPresenterProvider) {
    return new InfoDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(InfoDetailActivity instance,
      Provider<InfoDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
