package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class AddFamilyPeopleModule {

    private AddFamilyPeopleContract.BaseView mBaseView;

    public AddFamilyPeopleModule(AddFamilyPeopleContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Provides
    @ActivityScoped
    AddFamilyPeopleContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
