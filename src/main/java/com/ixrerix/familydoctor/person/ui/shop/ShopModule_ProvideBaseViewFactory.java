/*
 * Provides the BaseView by calling ShopModule.provideBaseView() on every get(); a null return is
 * rejected with an exception instead of being injected, since the method is not marked @Nullable.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideBaseViewFactory implements Factory<ShopContract.BaseView> {
  private final ShopModule module;

  public ShopModule_ProvideBaseViewFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopContract.BaseView> create(ShopModule module) {
    return new ShopModule_ProvideBaseViewFactory(module);
  }
}
