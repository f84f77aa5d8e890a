/*
 * Fragment-scoped graph that takes AppComponent as a dependency and ShopModule for the view, and
 * fills ShopFragment's injected fields.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopModule.class)
public interface ShopComponent {
    void inject(ShopFragment fragment);
}
