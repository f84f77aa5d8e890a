/*
 * Assigns ShopFragment's presenter field from a provider, taking a fresh get() on each injection;
 * injectMembers rejects a null fragment, while the static injectMPresenter does no null check.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopPresenter> mPresenterProvider;

  public ShopFragment_MembersInjector(Provider<ShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ShopPresenter> mPresenterProvider) {
    return new ShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes a package-private field directly, so this class must stay in the fragment's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ShopFragment instance,
      Provider<ShopPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
