/*
 * Declares both sides of the news search screen. BaseView is what NewsSearchActivity implements to
 * receive hot tags, result lists and status messages. Presenter is what the activity calls with a
 * search word.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import com.ixrerix.common.bean.NewsHot;
import com.ixrerix.familydoctor.person.bean.MultipleItem;

import java.util.List;

public class NewsSearchContract {

    interface BaseView {

        void loadHots(List<NewsHot> hots);

        void loadSeachNews(List<MultipleItem> items);

        void onFinsh();

        void noData(String msg);

        void onFaild(String msg);

        void noMoreData();

    }

    interface Presenter {

        void loadHots();

        void loadSeachNews(String searchWord);

        /**
         * The activity passes its current searchName, the same keyword as the last search, to
         * fetch further results.
         */
        void loadMoreData(String searchWord);
    }
}
