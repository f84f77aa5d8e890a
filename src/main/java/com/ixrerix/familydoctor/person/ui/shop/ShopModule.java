/*
 * Supplies the BaseView given at construction, which ShopFragment passes as itself, as a
 * fragment-scoped binding for the component.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import com.ixrerix.common.scope.FragmentScoped;

import dagger.Provides;

@dagger.Module
public class ShopModule {
    private ShopContract.BaseView mBaseView;
    public ShopModule(ShopContract.BaseView baseView) { this.mBaseView = baseView; }
    @FragmentScoped
    @Provides
    ShopContract.BaseView provideBaseView() { return mBaseView; }
}
