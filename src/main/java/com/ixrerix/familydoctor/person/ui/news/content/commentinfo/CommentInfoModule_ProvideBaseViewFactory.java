/*
 * Turns CommentInfoModule.provideBaseView into a provider. DaggerCommentInfoComponent wraps it in
 * DoubleCheck, so once a view has been returned the module method is not called again.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentInfoModule_ProvideBaseViewFactory implements Factory<CommentInfoContract.BaseView> {
  private final CommentInfoModule module;

  public CommentInfoModule_ProvideBaseViewFactory(CommentInfoModule module) {
    this.module = module;
  }

  @Override
  public CommentInfoContract.BaseView get() {
    // A null view from the module throws NullPointerException here rather than passing into the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentInfoContract.BaseView> create(CommentInfoModule module) {
    return new CommentInfoModule_ProvideBaseViewFactory(module);
  }
}
