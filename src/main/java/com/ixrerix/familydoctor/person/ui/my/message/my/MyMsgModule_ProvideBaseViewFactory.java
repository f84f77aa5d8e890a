/*
 * Factory that reads the view from MyMsgModule on each get and throws a NullPointerException if
 * the module returns null, since that provider method is not marked nullable.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMsgModule_ProvideBaseViewFactory implements Factory<MyMsgContract.BaseView> {
  private final MyMsgModule module;

  public MyMsgModule_ProvideBaseViewFactory(MyMsgModule module) {
    this.module = module;
  }

  @Override
  public MyMsgContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMsgContract.BaseView> create(MyMsgModule module) {
    return new MyMsgModule_ProvideBaseViewFactory(module);
  }
}
