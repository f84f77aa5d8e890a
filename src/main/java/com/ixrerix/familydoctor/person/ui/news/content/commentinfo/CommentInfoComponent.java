/*
 * Declares the comment screen's dependency graph. It depends on AppComponent, adds
 * CommentInfoModule, and injects CommentInfoActivity.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = CommentInfoModule.class)
public interface CommentInfoComponent {

    void inject(CommentInfoActivity activity);

}
