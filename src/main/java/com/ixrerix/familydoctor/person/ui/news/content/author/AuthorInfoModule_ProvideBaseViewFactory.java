/*
 * Supplies the BaseView from the module on each get. Because the binding is not marked nullable, a
 * null return from the module fails at once with a NullPointerException naming the rule, instead
 * of passing null on to the presenter.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorInfoModule_ProvideBaseViewFactory implements Factory<AuthorInfoContract.BaseView> {
  private final AuthorInfoModule module;

  public AuthorInfoModule_ProvideBaseViewFactory(AuthorInfoModule module) {
    this.module = module;
  }

  @Override
  public AuthorInfoContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorInfoContract.BaseView> create(AuthorInfoModule module) {
    return new AuthorInfoModule_ProvideBaseViewFactory(module);
  }
}
