/*
 * Gives Dagger the view passed to its constructor, the LoginActivity itself, as
 * LoginContract.BaseView, with one instance per activity-scoped component.
 */
package com.ixrerix.familydoctor.person.ui.login;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.BaseView mBaseView;
    public LoginModule(LoginContract.BaseView baseView){
        mBaseView=baseView;
    }
    @ActivityScoped
    @Provides
    LoginContract.BaseView provideBaseView() {
        return mBaseView;
    }


}
