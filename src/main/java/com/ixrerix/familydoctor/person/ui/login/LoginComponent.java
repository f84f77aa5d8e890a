/*
 * Activity-scoped Dagger component that uses bindings from AppComponent and LoginModule to inject
 * LoginActivity.
 */
package com.ixrerix.familydoctor.person.ui.login;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginActivity activity);

}
