package com.ixrerix.familydoctor.person.ui.test.xt.add;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Provides;

@dagger.Module
public class AddBloodSugarRecordModule {
    private AddBloodSugarRecordContract.BaseView mBaseView;
    public AddBloodSugarRecordModule(AddBloodSugarRecordContract.BaseView baseView) { this.mBaseView = baseView; }

    @ActivityScoped
    @Provides
    AddBloodSugarRecordContract.BaseView provideBaseView() { return mBaseView; }
}
