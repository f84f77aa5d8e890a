/*
 * Supplies the fragment given at construction as MyMsgContract.BaseView; under fragment scope, one
 * component returns that same instance each time.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import com.ixrerix.common.scope.FragmentScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class MyMsgModule {

    private MyMsgContract.BaseView mBaseView;

    public MyMsgModule(MyMsgContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @FragmentScoped
    @Provides
    MyMsgContract.BaseView provideBaseView() {
        return mBaseView;
    }

}
