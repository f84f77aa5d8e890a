package com.ixrerix.familydoctor.person.ui.news.widget;

import com.ixrerix.common.bean.News;

public class NewsDetailContract {

    interface Presenter {
        void loadData(long infoId);

        /**
         * pos and flag come back unchanged in onResultListener; flag 0 is a like, 1 a follow.
         */
        void userTaste(long infoId, String tasteType, int pos, int flag);

        void userCancelTaste(long infoId, String tasteType, int pos, int flag);

        void userAttention(String authorId, int pos, int flag);

        void userCancelAttention(String authorId, int pos, int flag);
    }

    interface BaseView {
        void onSuccess(News news);

        /**
         * The news could not be shown: the server's code (3: deleted) and text.
         */
        void onFailed(int code, String errorText);

        /**
         * An action failed: the text to show.
         */
        void onFaild(String text);

        void onFinsh();

        /**
         * isTrue is the new state: liked or followed.
         */
        void onResultListener(int pos, boolean isTrue, int flag);
    }
}
