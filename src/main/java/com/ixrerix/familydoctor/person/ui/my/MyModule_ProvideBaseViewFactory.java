/*
 * Dagger factory that gets MyContract.BaseView from a MyModule. get throws NullPointerException
 * with the given message if provideBaseView returns null, for example when the module was built
 * with a null view.
 */
package com.ixrerix.familydoctor.person.ui.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModule_ProvideBaseViewFactory implements Factory<MyContract.BaseView> {
  private final MyModule module;

  public MyModule_ProvideBaseViewFactory(MyModule module) {
    this.module = module;
  }

  @Override
  public MyContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.BaseView> create(MyModule module) {
    return new MyModule_ProvideBaseViewFactory(module);
  }
}
