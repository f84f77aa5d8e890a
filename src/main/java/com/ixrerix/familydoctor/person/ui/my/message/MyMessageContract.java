/*
 * Empty interfaces that pair the message screen's presenter and view.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

public class MyMessageContract {

    interface Presenter {
    }

    interface BaseView {
    }

}
