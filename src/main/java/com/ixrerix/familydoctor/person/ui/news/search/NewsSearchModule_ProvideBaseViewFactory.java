/*
 * Dagger Factory exposing NewsSearchModule.provideBaseView. get() calls the module on every
 * request and wraps the result in a null check.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsSearchModule_ProvideBaseViewFactory
    implements Factory<NewsSearchContract.BaseView> {
  private final NewsSearchModule module;

  public NewsSearchModule_ProvideBaseViewFactory(NewsSearchModule module) {
    this.module = module;
  }

  @Override
  public NewsSearchContract.BaseView get() {
    // provideBaseView is not marked @Nullable, so a null return fails here with
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsSearchContract.BaseView> create(NewsSearchModule module) {
    return new NewsSearchModule_ProvideBaseViewFactory(module);
  }
}
