/*
 * Dagger component for the search screen, scoped to the activity. It takes app-wide bindings from
 * AppComponent and the view from NewsSearchModule, and inject fills NewsSearchActivity's fields.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = NewsSearchModule.class)
public interface NewsSearchComponent {

    void inject(NewsSearchActivity activity);
}
