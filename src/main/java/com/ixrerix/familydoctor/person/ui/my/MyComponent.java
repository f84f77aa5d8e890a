/*
 * Declares the component that injects MyFragment, fed by the objects AppComponent exposes and by
 * MyModule, under the fragment scope.
 */
package com.ixrerix.familydoctor.person.ui.my;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.FragmentScoped;

import dagger.Component;

/**
 * 功能描述：个人中心模块
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MyModule.class)
public interface MyComponent {
    void inject(MyFragment fragment);
}
