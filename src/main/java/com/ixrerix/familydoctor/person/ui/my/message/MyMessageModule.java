/*
 * Supplies the view given at construction as MyMessageContract.BaseView; under activity scope, one
 * component returns that same instance each time.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class MyMessageModule {

    private MyMessageContract.BaseView mBaseView;

    public MyMessageModule(MyMessageContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    MyMessageContract.BaseView provideBaseView() {
        return mBaseView;
    }

}
