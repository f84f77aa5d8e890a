/*
 * Supplies the screen itself as the BaseView that the presenter depends on.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class RegistCodeModule {

    private RegistCodeContract.BaseView mBaseView;

    public RegistCodeModule(RegistCodeContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    /**
     * Activity-scoped, so injections within one component share this view instance.
     */
    @Provides
    @ActivityScoped
    RegistCodeContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
