/*
 * Pairs the order view's loadRecord callback, which receives the list, with the presenter's
 * argument-free loadRecord request.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import com.ixrerix.familydoctor.person.bean.OrderRecord;

import java.util.List;

public class OrderRecordContract {

    interface BaseView {
        void loadRecord(List<OrderRecord> listData);
    }

    interface Presenter{
        void loadRecord();
    }
}
