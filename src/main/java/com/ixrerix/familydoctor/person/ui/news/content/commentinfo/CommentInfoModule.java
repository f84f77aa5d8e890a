/*
 * Supplies the comment screen's view, the object passed to the constructor, to the Dagger graph.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentInfoModule {

    private CommentInfoContract.BaseView mBaseView;

    public CommentInfoModule(CommentInfoContract.BaseView baseView) {
        mBaseView = baseView;
    }

    /**
     * Activity-scoped, so within one component every request for the view gets the same object.
     */
    @ActivityScoped
    @Provides
    CommentInfoContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
