/*
 * Adapts RegistCodeModule.provideBaseView to a Factory, returning the view stored in the module on
 * each get.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistCodeModule_ProvideBaseViewFactory
    implements Factory<RegistCodeContract.BaseView> {
  private final RegistCodeModule module;

  public RegistCodeModule_ProvideBaseViewFactory(RegistCodeModule module) {
    this.module = module;
  }

  @Override
  public RegistCodeContract.BaseView get() {
    // A null view fails here with the given message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistCodeContract.BaseView> create(RegistCodeModule module) {
    return new RegistCodeModule_ProvideBaseViewFactory(module);
  }
}
