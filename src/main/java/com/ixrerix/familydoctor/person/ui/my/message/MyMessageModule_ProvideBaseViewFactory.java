/*
 * Factory that asks the module for the view on each get. If the module returns null, it throws a
 * NullPointerException, because the provider method is not marked nullable.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMessageModule_ProvideBaseViewFactory implements Factory<MyMessageContract.BaseView> {
  private final MyMessageModule module;

  public MyMessageModule_ProvideBaseViewFactory(MyMessageModule module) {
    this.module = module;
  }

  @Override
  public MyMessageContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMessageContract.BaseView> create(MyMessageModule module) {
    return new MyMessageModule_ProvideBaseViewFactory(module);
  }
}
