/*
 * Sets the calls between the news list screen and its presenter. The presenter loads the first or
 * a further page for a channel id. The view gets lists, the empty and end states, failures,
 * not-interested reasons and the result of each row action.
 */
package com.ixrerix.familydoctor.person.ui.news.content;

import android.view.View;

import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.familydoctor.person.bean.MultipleItem;

import java.util.List;

public class NewsContentContract {

    interface Presenter {
        void loadData(int id);

        void loadMoreData(int id);
    }

    interface BaseView {
        void noData();

        void noMoreData();

        void loadData(List<MultipleItem> list);

        void loadDataFailed(String desc);

        void loadNoInterestReason(List<NoInterestReason> data, View v, int pos);

        void onResultListener(int pos, boolean data, int flag);

        void onFaild(String msg);

        void onFinsh();
    }

}
