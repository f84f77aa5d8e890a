/*
 * Dagger component that injects the registration code screen, combining RegistCodeModule with the
 * bindings exposed by AppComponent, scoped per activity.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

/**
 *  验证码界面
 */
@ActivityScoped
@Component(dependencies = {AppComponent.class}, modules = RegistCodeModule.class)
public interface RegistCodeComponent {
    void inject(RegistCodeActivity Activity);
}
