/*
 * Dagger module that carries the activity, passed in as BaseView when the component is built, to
 * whatever needs the view. Through @ActivityScoped the component hands out that same view for its
 * lifetime.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class ServicePRecordInfoModule {
    private ServicePRecordInfoContract.BaseView mBaseView;

    public ServicePRecordInfoModule(ServicePRecordInfoContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Provides
    @ActivityScoped
    ServicePRecordInfoContract.BaseView provideBaseView() {
        return mBaseView;
    }

}
