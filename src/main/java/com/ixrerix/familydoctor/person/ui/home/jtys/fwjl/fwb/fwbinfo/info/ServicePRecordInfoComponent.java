/*
 * Activity-scoped Dagger component that takes shared dependencies from AppComponent and the view
 * from ServicePRecordInfoModule. inject fills the activity's @Inject fields.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = ServicePRecordInfoModule.class)
public interface ServicePRecordInfoComponent {
    void inject(ServicePRecordInfoActivity activity);
}
