/*
 * Puts the activity, as NewsSearchContract.BaseView, into the Dagger graph. Anything there that
 * needs a BaseView receives the object passed to the constructor.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsSearchModule {

    private NewsSearchContract.BaseView mBaseView;

    public NewsSearchModule(NewsSearchContract.BaseView baseView){

        mBaseView = baseView;

    }

    /**
     * Activity-scoped, so one component instance hands out the same view on every request.
     */
    @ActivityScoped
    @Provides
    NewsSearchContract.BaseView provideBaseView(){
        return  mBaseView;
    }
}
