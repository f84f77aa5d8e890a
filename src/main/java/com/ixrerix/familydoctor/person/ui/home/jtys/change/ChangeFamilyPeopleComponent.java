package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = ChangeFamilyPeopleModule.class)
public interface ChangeFamilyPeopleComponent {
    void inject(ChangeFamilyPeopleActivity activity);
}
