/*
 * Dagger factory that asks an OrderRecordModule for its BaseView each time get is called.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRecordModule_ProvideBaseViewFactory
    implements Factory<OrderRecordContract.BaseView> {
  private final OrderRecordModule module;

  public OrderRecordModule_ProvideBaseViewFactory(OrderRecordModule module) {
    this.module = module;
  }

  @Override
  public OrderRecordContract.BaseView get() {
    // A null from the module throws NullPointerException with this message, because
    // provideBaseView is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderRecordContract.BaseView> create(OrderRecordModule module) {
    return new OrderRecordModule_ProvideBaseViewFactory(module);
  }
}
