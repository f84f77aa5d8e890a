/*
 * Returns the view held by a NewsContentModule each time get is called. A null is rejected with a
 * NullPointerException because the provider method is not marked nullable. create is the static
 * way to build the factory.
 */
package com.ixrerix.familydoctor.person.ui.news.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsContentModule_ProvideBaseViewFactory
    implements Factory<NewsContentContract.BaseView> {
  private final NewsContentModule module;

  public NewsContentModule_ProvideBaseViewFactory(NewsContentModule module) {
    this.module = module;
  }

  @Override
  public NewsContentContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsContentContract.BaseView> create(NewsContentModule module) {
    return new NewsContentModule_ProvideBaseViewFactory(module);
  }
}
