/*
 * Holds the list fragment and provides it as the view side of the contract, one instance per
 * fragment scope, so the presenter can call back into that fragment.
 */
package com.ixrerix.familydoctor.person.ui.news.content;

import com.ixrerix.common.scope.FragmentScoped;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger2 Module
 */
@Module
public class NewsContentModule {

    private NewsContentContract.BaseView mBaseView;

    public NewsContentModule(NewsContentContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @FragmentScoped
    @Provides
    NewsContentContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
