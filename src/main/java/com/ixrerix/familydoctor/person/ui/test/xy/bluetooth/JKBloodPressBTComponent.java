/*
 * Activity-scoped Dagger graph that takes shared bindings from AppComponent, adds the module's
 * view, and injects the activity.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = JKBloodPressBTModule.class)
public interface JKBloodPressBTComponent {
    void inject(JKBloodPressBTActivity activity);
}
