/*
 * Gives Dagger the view passed to the constructor as the contract's BaseView, so the presenter can
 * be built around the activity; it is scoped to one activity.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoDetailModule {

    private InfoDetailContract.BaseView mBaseView;
    public InfoDetailModule(InfoDetailContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    InfoDetailContract.BaseView provideBaseView(){
        return mBaseView;
    }

}
