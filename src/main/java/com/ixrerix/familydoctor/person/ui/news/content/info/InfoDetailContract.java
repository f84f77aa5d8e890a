package com.ixrerix.familydoctor.person.ui.news.content.info;

import com.ixrerix.common.bean.News;

public class InfoDetailContract {

    interface BaseView {

        /**
         * onFailed shows a state page, while onFaild only shows a toast.
         */
        void onSuccess(News module);

        void onFailed(String msg);

        void onFaild(String msg);

        void onFinsh();

        /**
         * aa selects like (0), attention (1) or collect (2).
         */
        void onResultListener(int pos, boolean isLike, int aa);

    }

    interface Presenter {

        void loadData(long infoId);

    }
}
