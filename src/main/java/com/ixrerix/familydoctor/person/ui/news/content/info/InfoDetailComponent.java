/*
 * Builds the activity's object graph from InfoDetailModule and the app-wide AppComponent, scoped
 * to one activity.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(modules = InfoDetailModule.class, dependencies = AppComponent.class)
public interface InfoDetailComponent {
   void inject(InfoDetailActivity infoDetailActivity);
}
