package com.ixrerix.familydoctor.person.ui.news.widget;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsDetailModule {

    private NewsDetailContract.BaseView mBaseView;

    public NewsDetailModule(NewsDetailContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    NewsDetailContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
