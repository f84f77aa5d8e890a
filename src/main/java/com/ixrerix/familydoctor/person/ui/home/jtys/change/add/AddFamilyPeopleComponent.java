package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AddFamilyPeopleModule.class)
public interface AddFamilyPeopleComponent {
    void inject(AddFamilyPeopleActivity activity);
}
