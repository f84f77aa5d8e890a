package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeFamilyPeopleModule {

    private ChangeFamilyPeopleContract.BaseView mBaseView;

    public ChangeFamilyPeopleModule(ChangeFamilyPeopleContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Provides
    @ActivityScoped
    ChangeFamilyPeopleContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
