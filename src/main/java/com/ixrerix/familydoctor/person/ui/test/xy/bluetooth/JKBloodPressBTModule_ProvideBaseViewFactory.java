/*
 * Dagger factory that hands out the module's BaseView each time get is called.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JKBloodPressBTModule_ProvideBaseViewFactory implements Factory<JKBloodPressBTContract.BaseView> {
  private final JKBloodPressBTModule module;

  public JKBloodPressBTModule_ProvideBaseViewFactory(JKBloodPressBTModule module) {
    this.module = module;
  }

  @Override
  public JKBloodPressBTContract.BaseView get() {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message, rather than passing null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JKBloodPressBTContract.BaseView> create(JKBloodPressBTModule module) {
    return new JKBloodPressBTModule_ProvideBaseViewFactory(module);
  }
}
