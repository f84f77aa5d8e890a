package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BindFamilyDoctorModule.class)
public interface BindFamilyDoctorComponent {
    void inject(BindFamilyDoctorActivity activity);
}
