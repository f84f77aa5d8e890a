package com.ixrerix.familydoctor.person.ui.news.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailModule_ProvideBaseViewFactory implements Factory<NewsDetailContract.BaseView> {
  private final NewsDetailModule module;

  public NewsDetailModule_ProvideBaseViewFactory(NewsDetailModule module) {
    this.module = module;
  }

  @Override
  public NewsDetailContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailContract.BaseView> create(NewsDetailModule module) {
    return new NewsDetailModule_ProvideBaseViewFactory(module);
  }
}
