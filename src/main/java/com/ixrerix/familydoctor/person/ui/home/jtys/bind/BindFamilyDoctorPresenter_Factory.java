package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindFamilyDoctorPresenter_Factory implements Factory<BindFamilyDoctorPresenter> {
  private final Provider<BindFamilyDoctorContract.BaseView> baseViewProvider;

  public BindFamilyDoctorPresenter_Factory(Provider<BindFamilyDoctorContract.BaseView> baseViewProvider) {
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public BindFamilyDoctorPresenter get() {
    return new BindFamilyDoctorPresenter(baseViewProvider.get());
  }

  public static Factory<BindFamilyDoctorPresenter> create(
      Provider<BindFamilyDoctorContract.BaseView> baseViewProvider) {
    return new BindFamilyDoctorPresenter_Factory(baseViewProvider);
  }
}
