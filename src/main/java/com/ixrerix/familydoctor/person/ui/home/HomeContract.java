/*
 * HomeContract pairs the home screen's display callbacks, which HomeFragment implements as
 * BaseView, with the requests a home presenter serves. Each request is answered by a view
 * callback: data lists arrive through the load methods, and failures arrive through loadFaild or
 * onFaild.
 */
package com.ixrerix.familydoctor.person.ui.home;

import android.view.View;

import com.ixrerix.common.bean.MsgNotice;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.common.moudle.Banner;
import com.ixrerix.familydoctor.person.bean.MultipleItem;

import java.util.List;

public class HomeContract {


    /**
     * Callbacks that take a pos index into the fragment's news list, which lets the reply locate
     * the row the request started from.
     */
    interface BaseView {
        void loadFaild(String msg);
        void goCJSJB(Boolean isCreate);
        void loadBannerData(List<Banner> list);
        void loadNewsData(List<MultipleItem> list);
        void loadMarqueeView(List<MsgNotice> list);
        void noData();
        void noMoreData();
        void onFaild(String errorMessage);
        void onFinsh();
        void loadNoInterestReason(List<NoInterestReason> list, View view, int pos);
        void onResultListener(int pos, boolean state, int flag);
    }


    interface Presenter {
        void loadBannerData();
        void loadMarqueeView();
        void loadData(int categroyID);
        void loadMoreData(int categroyID);
        void getNoInterestReason(long id, View view, int pos);
        void haveSetDueDate();//检查是否录入过预产期，已设置则跳转到CJSJB页面,否则到CJSJBSet页面
    }
}
