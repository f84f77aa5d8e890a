/*
 * Dagger module that holds the view passed to its constructor and provides it as
 * HomeContract.BaseView within the fragment scope.
 */
package com.ixrerix.familydoctor.person.ui.home;

import com.ixrerix.common.scope.FragmentScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomeContract.BaseView mBaseView;

    public HomeModule(HomeContract.BaseView homeView) {
        this.mBaseView = homeView;
    }

    /**
     * Gives the same instance for the component's lifetime; HomeFragment passes itself.
     */
    @FragmentScoped
    @Provides
    HomeContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
