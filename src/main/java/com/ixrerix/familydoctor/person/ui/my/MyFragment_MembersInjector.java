/*
 * Sets MyFragment's presenter field from a provider. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectMPresenter sets the field without that check. Each
 * call invokes the provider's get() once.
 */
package com.ixrerix.familydoctor.person.ui.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MyFragment instance,
      Provider<MyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
