package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class BindFamilyDoctorModule {

    private BindFamilyDoctorContract.BaseView mBaseView;

    public BindFamilyDoctorModule(BindFamilyDoctorContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Provides
    @ActivityScoped
    BindFamilyDoctorContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
