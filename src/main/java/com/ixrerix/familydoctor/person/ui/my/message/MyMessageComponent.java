/*
 * Dagger component for the message screen, joining app-wide bindings with MyMessageModule's view
 * binding under activity scope.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = MyMessageModule.class)
public interface MyMessageComponent {
    void inject(MessageActivity messageActivity);
}
