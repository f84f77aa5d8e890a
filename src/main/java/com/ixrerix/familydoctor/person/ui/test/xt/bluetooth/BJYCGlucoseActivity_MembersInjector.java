package com.ixrerix.familydoctor.person.ui.test.xt.bluetooth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BJYCGlucoseActivity_MembersInjector implements MembersInjector<BJYCGlucoseActivity> {
  private final Provider<BJYCGlucosePresenter> mPresenterProvider;

  public BJYCGlucoseActivity_MembersInjector(Provider<BJYCGlucosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BJYCGlucoseActivity> create(Provider<BJYCGlucosePresenter> mPresenterProvider) {
    return new BJYCGlucoseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BJYCGlucoseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BJYCGlucoseActivity instance, Provider<BJYCGlucosePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
