/*
 * Groups the presenter and view interfaces of the personal-center screen; the view declares no
 * methods.
 */
package com.ixrerix.familydoctor.person.ui.my;

/**
 * 功能描述：个人中心模块
 */
public class MyContract {

    interface Presenter {
        void loadData();
    }

    interface BaseView {
    }
}
