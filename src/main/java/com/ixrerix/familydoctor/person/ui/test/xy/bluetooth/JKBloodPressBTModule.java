/*
 * Holds the view passed in at construction and offers it to Dagger as the screen's BaseView, once
 * per activity scope, so the presenter can report results to it.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Provides;

@dagger.Module
public class JKBloodPressBTModule {
    private JKBloodPressBTContract.BaseView mBaseView;
    public JKBloodPressBTModule(JKBloodPressBTContract.BaseView baseView) { this.mBaseView = baseView; }

    @ActivityScoped
    @Provides
    JKBloodPressBTContract.BaseView provideBaseView() { return mBaseView; }
}
