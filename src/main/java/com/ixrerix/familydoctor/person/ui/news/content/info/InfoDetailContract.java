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
         * type selects like (0), attention (1) or collect (2); state is the new on/off state.
         */
        void onResultListener(int pos, boolean state, int type);

    }

    interface Presenter {

        void loadData(long infoId);

    }
}
