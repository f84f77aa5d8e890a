package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindFamilyDoctorModule_ProvideBaseViewFactory implements Factory<BindFamilyDoctorContract.BaseView> {
  private final BindFamilyDoctorModule module;

  public BindFamilyDoctorModule_ProvideBaseViewFactory(BindFamilyDoctorModule module) {
    this.module = module;
  }

  @Override
  public BindFamilyDoctorContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindFamilyDoctorContract.BaseView> create(BindFamilyDoctorModule module) {
    return new BindFamilyDoctorModule_ProvideBaseViewFactory(module);
  }
}
