/*
 * Splits the comment list work into two load calls on the presenter and four outcomes on the view.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import com.ixrerix.common.bean.News;

import java.util.List;

public class CommentInfoContract {

    interface Presenter {
        /**
         * Fetches page 1 and replaces everything loaded before.
         */
        void loadData(long infoId);

        void loadMoreData(long infoId);
    }

    interface BaseView {
        /**
         * All comments loaded so far.
         */
        void loadData(List<News.CommentListBean> list);

        /**
         * Page 1 came back empty.
         */
        void noData();

        /**
         * A later page came back empty.
         */
        void noMoreData();

        void onFailed(String msg);
    }
}
