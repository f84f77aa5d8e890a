/*
 * Sets MyMsgFragment's presenter field from a provider, asking the provider afresh on each
 * injection. The static helper does the same assignment without the null check.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMsgFragment_MembersInjector implements MembersInjector<MyMsgFragment> {
  private final Provider<MyMsgPresenter> mPresenterProvider;

  public MyMsgFragment_MembersInjector(Provider<MyMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMsgFragment> create(Provider<MyMsgPresenter> mPresenterProvider) {
    return new MyMsgFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMsgFragment instance) {
    // A null fragment is rejected with a clear message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MyMsgFragment instance,
      Provider<MyMsgPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
