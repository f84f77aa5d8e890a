/*
 * Dagger component, fragment-scoped, that takes the app component and the news module and injects
 * the news list fragment.
 */
package com.ixrerix.familydoctor.person.ui.news.content;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = NewsContentModule.class)
public interface NewsContentComponent {

    void inject(NewsContentFragment fragment);

}
