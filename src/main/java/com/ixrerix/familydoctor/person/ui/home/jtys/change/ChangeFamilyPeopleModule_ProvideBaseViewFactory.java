package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeFamilyPeopleModule_ProvideBaseViewFactory implements Factory<ChangeFamilyPeopleContract.BaseView> {
  private final ChangeFamilyPeopleModule module;

  public ChangeFamilyPeopleModule_ProvideBaseViewFactory(ChangeFamilyPeopleModule module) {
    this.module = module;
  }

  @Override
  public ChangeFamilyPeopleContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeFamilyPeopleContract.BaseView> create(ChangeFamilyPeopleModule module) {
    return new ChangeFamilyPeopleModule_ProvideBaseViewFactory(module);
  }
}
