/*
 * Dagger component that fills HomeFragment's injected fields, combining app-wide bindings from
 * AppComponent with HomeModule's view binding.
 */
package com.ixrerix.familydoctor.person.ui.home;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment) ;
}
