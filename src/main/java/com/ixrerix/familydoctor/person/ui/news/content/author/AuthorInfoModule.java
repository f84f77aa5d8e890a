/*
 * Hands the view given at construction, the activity, to Dagger as the BaseView binding, scoped to
 * the activity so the presenter gets that one instance.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthorInfoModule {

    private AuthorInfoContract.BaseView mBaseView;

    public AuthorInfoModule(AuthorInfoContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    AuthorInfoContract.BaseView provideBaseView() {
        return mBaseView;
    }


}
