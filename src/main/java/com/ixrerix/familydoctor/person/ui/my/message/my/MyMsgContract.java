/*
 * Pairs the inbox presenter's load and delete calls with the view callbacks for the list, an empty
 * result, a failure and a deletion.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import com.ixrerix.common.bean.Msg;

import java.util.List;

public class MyMsgContract {
    interface Presenter {

        void loadTabData();

        void deleteMsg(int position, long id);
    }

    interface BaseView {

        void loadTabData(List<Msg> data);

        void onFailed(String msg);

        void noData();

        void onDeleteMsgSuccess(int position);
    }
}
