/*
 * Dagger factory that supplies HomeContract.BaseView by calling HomeModule.provideBaseView each
 * time get runs.
 */
package com.ixrerix.familydoctor.person.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideBaseViewFactory implements Factory<HomeContract.BaseView> {
  private final HomeModule module;

  public HomeModule_ProvideBaseViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.BaseView get() {
    // A null from the module throws a NullPointerException carrying this message instead of being
    // passed on to whoever needs the view.
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps a module instance; the module must already hold the view given to its constructor.
   */
  public static Factory<HomeContract.BaseView> create(HomeModule module) {
    return new HomeModule_ProvideBaseViewFactory(module);
  }
}
