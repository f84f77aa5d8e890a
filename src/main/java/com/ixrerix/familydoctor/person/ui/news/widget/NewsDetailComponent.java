package com.ixrerix.familydoctor.person.ui.news.widget;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = NewsDetailModule.class)
public interface NewsDetailComponent {

    void inject(NewsDetailBaseActivity activity);

}
