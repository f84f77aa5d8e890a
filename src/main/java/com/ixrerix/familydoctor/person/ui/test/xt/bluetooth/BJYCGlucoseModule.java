package com.ixrerix.familydoctor.person.ui.test.xt.bluetooth;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Provides;

@dagger.Module
public class BJYCGlucoseModule {
    private BJYCGlucoseContract.BaseView mBaseView;
    public BJYCGlucoseModule(BJYCGlucoseContract.BaseView baseView) { this.mBaseView = baseView; }

    @ActivityScoped
    @Provides
    BJYCGlucoseContract.BaseView provideBaseView() { return mBaseView; }
}
