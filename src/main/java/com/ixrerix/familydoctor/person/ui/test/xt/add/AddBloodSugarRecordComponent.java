package com.ixrerix.familydoctor.person.ui.test.xt.add;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AddBloodSugarRecordModule.class)
public interface AddBloodSugarRecordComponent {
    void inject(AddBloodSugarRecordActivity activity);
}
