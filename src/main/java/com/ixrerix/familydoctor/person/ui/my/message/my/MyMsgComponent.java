/*
 * Dagger component for the inbox fragment, joining app-wide bindings with MyMsgModule's view
 * binding under fragment scope.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MyMsgModule.class)
public interface MyMsgComponent {
    void inject(MyMsgFragment myMsgFragment);
}
