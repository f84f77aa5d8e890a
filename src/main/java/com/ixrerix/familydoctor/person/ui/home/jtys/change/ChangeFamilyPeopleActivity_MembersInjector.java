package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeFamilyPeopleActivity_MembersInjector
    implements MembersInjector<ChangeFamilyPeopleActivity> {
  private final Provider<ChangeFamilyPeoplePresenter> mPresenterProvider;

  public ChangeFamilyPeopleActivity_MembersInjector(
      Provider<ChangeFamilyPeoplePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeFamilyPeopleActivity> create(
      Provider<ChangeFamilyPeoplePresenter> mPresenterProvider) {
    return new ChangeFamilyPeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeFamilyPeopleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChangeFamilyPeopleActivity instance, Provider<ChangeFamilyPeoplePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
