/*
 * Dagger provider for LoginContract.BaseView. get asks the module each time and throws a
 * NullPointerException with the given message if provideBaseView returns null; create is a static
 * shortcut for the constructor.
 */
package com.ixrerix.familydoctor.person.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideBaseViewFactory
    implements Factory<LoginContract.BaseView> {
  private final LoginModule module;

  public LoginModule_ProvideBaseViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.BaseView> create(LoginModule module) {
    return new LoginModule_ProvideBaseViewFactory(module);
  }
}
