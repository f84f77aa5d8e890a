/*
 * Gives AddFamilyPeopleActivity its presenter from a Provider. The instance method rejects a null
 * activity with a NullPointerException. The static injectMPresenter skips that check. A new
 * presenter is fetched from the Provider on every call.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyPeopleActivity_MembersInjector
    implements MembersInjector<AddFamilyPeopleActivity> {
  private final Provider<AddFamilyPeoplePresenter> mPresenterProvider;

  public AddFamilyPeopleActivity_MembersInjector(
      Provider<AddFamilyPeoplePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFamilyPeopleActivity> create(
      Provider<AddFamilyPeoplePresenter> mPresenterProvider) {
    return new AddFamilyPeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFamilyPeopleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called from the component's inject in onCreate, so mPresenter is set before any click
    // handler can use it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddFamilyPeopleActivity instance, Provider<AddFamilyPeoplePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
