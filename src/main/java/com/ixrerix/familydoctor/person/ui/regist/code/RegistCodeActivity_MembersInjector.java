/*
 * Puts a presenter from the provider into RegistCodeActivity's package-private mPresenter field,
 * taking one value from the provider for each injection.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistCodeActivity_MembersInjector implements MembersInjector<RegistCodeActivity> {
  private final Provider<RegistCodePresenter> mPresenterProvider;

  public RegistCodeActivity_MembersInjector(Provider<RegistCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistCodeActivity> create(
      Provider<RegistCodePresenter> mPresenterProvider) {
    return new RegistCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected before the provider is touched.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RegistCodeActivity instance, Provider<RegistCodePresenter> mPresenterProvider) {
    // The static variant skips the null check and assigns the field directly.
    instance.mPresenter = mPresenterProvider.get();
  }
}
