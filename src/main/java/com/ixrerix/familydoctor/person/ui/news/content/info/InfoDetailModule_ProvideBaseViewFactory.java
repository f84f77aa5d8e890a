/*
 * Returns the module's view on each get, and Preconditions.checkNotNull throws a
 * NullPointerException if that view is null, since the provider method is not marked nullable.
 * create only wraps the module and calls nothing until get.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoDetailModule_ProvideBaseViewFactory implements Factory<InfoDetailContract.BaseView> {
  private final InfoDetailModule module;

  public InfoDetailModule_ProvideBaseViewFactory(InfoDetailModule module) {
    this.module = module;
  }

  @Override
  public InfoDetailContract.BaseView get() {
    return Preconditions.checkNotNull(
            module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoDetailContract.BaseView> create(InfoDetailModule module) {
    return new InfoDetailModule_ProvideBaseViewFactory(module);
  }
}
