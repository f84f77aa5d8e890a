/*
 * Dagger members injector that fills BindFamilyDoctorActivity.mPresenter from a provider, calling
 * get() on each injection. create wraps the constructor. injectMPresenter makes the same
 * assignment for a given instance without the null check.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindFamilyDoctorActivity_MembersInjector implements MembersInjector<BindFamilyDoctorActivity> {
  private final Provider<BindFamilyDoctorPresenter> mPresenterProvider;

  public BindFamilyDoctorActivity_MembersInjector(Provider<BindFamilyDoctorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindFamilyDoctorActivity> create(Provider<BindFamilyDoctorPresenter> mPresenterProvider) {
    return new BindFamilyDoctorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindFamilyDoctorActivity instance) {
    // A null target is rejected up front with an explicit message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BindFamilyDoctorActivity instance, Provider<BindFamilyDoctorPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
