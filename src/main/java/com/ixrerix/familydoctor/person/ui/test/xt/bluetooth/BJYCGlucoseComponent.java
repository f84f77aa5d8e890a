package com.ixrerix.familydoctor.person.ui.test.xt.bluetooth;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BJYCGlucoseModule.class)
public interface BJYCGlucoseComponent {
    void inject(BJYCGlucoseActivity activity);
}
