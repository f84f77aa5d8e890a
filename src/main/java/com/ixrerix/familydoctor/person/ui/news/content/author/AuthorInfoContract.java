/*
 * Declares both sides of the author screen: the presenter loads a first page or further pages by
 * author id, and the view receives the author with its items, empty, end and failure signals, and
 * the results of follow, like and collect actions.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.familydoctor.person.bean.MultipleItem;

import java.util.List;

public class AuthorInfoContract {

    interface Presenter {
        void loadData(String authorId);

        void loadMoreData(String authorId);
    }

    interface BaseView {
        void loadNewsData(AuthorInfo authorModule, List<MultipleItem> records);

        void loadNewsDataFailed(String message);

        void noData();

        void noMoreData();

        void onFailed(String message);

        void onResultListener(int position, boolean isAttention, int type);
    }
}
