/*
 * Supplies the BaseView handed to its constructor as an activity-scoped Dagger binding, so the
 * presenter receives the activity that built the module.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderRecordModule  {

    private OrderRecordContract.BaseView mBaseView;

    public OrderRecordModule(OrderRecordContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @ActivityScoped
    @Provides
    OrderRecordContract.BaseView provideBaseView(){
        return this.mBaseView;
    }


}
