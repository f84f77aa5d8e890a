/*
 * Dagger component for the author screen: it adds AuthorInfoModule's view binding to
 * AppComponent's bindings under activity scope and injects AuthorInfoActivity.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AuthorInfoModule.class)
public interface AuthorInfoComponent {

    void inject(AuthorInfoActivity activity);

}
