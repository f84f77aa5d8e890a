/*
 * Fills the activity's mPresenter field from a presenter provider. The instance method rejects a
 * null activity with a NullPointerException before assigning. The static injectMPresenter assigns
 * with no check of its own.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JKBloodPressBTActivity_MembersInjector implements MembersInjector<JKBloodPressBTActivity> {
  private final Provider<JKBloodPressBTPresenter> mPresenterProvider;

  public JKBloodPressBTActivity_MembersInjector(Provider<JKBloodPressBTPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JKBloodPressBTActivity> create(Provider<JKBloodPressBTPresenter> mPresenterProvider) {
    return new JKBloodPressBTActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JKBloodPressBTActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two injections share one presenter depends on
    // how that provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(JKBloodPressBTActivity instance, Provider<JKBloodPressBTPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
