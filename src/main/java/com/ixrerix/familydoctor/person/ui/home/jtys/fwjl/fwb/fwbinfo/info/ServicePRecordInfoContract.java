/*
 * Empty interfaces that pair the screen with its presenter: the activity implements BaseView and
 * the presenter implements Presenter.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

public class ServicePRecordInfoContract {
    interface Presenter {
    }

    interface BaseView {
    }
}
