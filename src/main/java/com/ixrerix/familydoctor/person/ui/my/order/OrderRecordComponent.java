/*
 * Dagger component that injects an OrderRecordActivity, taking shared bindings from AppComponent
 * and the view binding from OrderRecordModule within one activity scope.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = OrderRecordModule.class)
public interface OrderRecordComponent {
    void inject(OrderRecordActivity orderRecordActivity);
}
