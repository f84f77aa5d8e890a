/*
 * Dagger module that supplies the view passed to its constructor as MyContract.BaseView, once per
 * fragment scope.
 */
package com.ixrerix.familydoctor.person.ui.my;

import com.ixrerix.common.scope.FragmentScoped;

import dagger.Module;
import dagger.Provides;

/**
 * 功能描述：个人中心模块
 */
@Module
public class MyModule {

    private MyContract.BaseView mBaseView;

    public MyModule(MyContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @FragmentScoped
    @Provides
    MyContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
