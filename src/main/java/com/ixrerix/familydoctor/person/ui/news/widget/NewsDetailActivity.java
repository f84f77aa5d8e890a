package com.ixrerix.familydoctor.person.ui.news.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

/**
 * 长资讯详情页: title, author, HTML content, like and follow, all in the NewsDetailHeaderView.
 * Opened with the Intent extra "infoId" (long).
 */
public class NewsDetailActivity extends NewsDetailBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar gives the back button.
        setTitleVisibility(View.VISIBLE);
        mStateView.setOnRetryClickListener(this::initData);
    }

    @Override
    protected int getViewContentViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void onSuccess(News news) {
        super.onSuccess(news);
        mHeaderView.setDetail(news, new NewsDetailHeaderView.NewsDetailListener() {
            @Override
            public void onAttentionClick(String id) {
                if (!Config.isLogin) {
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                } else if (module.isAttention) {
                    mPresenter.userCancelAttention(id, 0, 1);
                } else {
                    mPresenter.userAttention(id, 0, 1);
                }
            }

            @Override
            public void onLikeClick(long id) {
                if (!Config.isLogin) {
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                } else if (module.isLike) {
                    mPresenter.userCancelTaste(id, "like", 0, 0);
                } else {
                    mPresenter.userTaste(id, "like", 0, 0);
                }
            }

            @Override
            public void onShareClick(int type) {
                // The long-article header has no share buttons.
            }

            @Override
            public void onLoadFinished() {
                mStateView.showContent();
            }
        });
    }

    @Override
    public void onResultListener(int pos, boolean isTrue, int flag) {
        if (flag == 0) {
            module.isLike = isTrue;
            module.likeAmount = isTrue ? module.likeAmount + 1 : Math.max(module.likeAmount - 1, 0);
            mHeaderView.setLongArticleDZ(module);
        }
        super.onResultListener(pos, isTrue, flag);
    }

    @Override
    protected void initGZ(News news) {
        mHeaderView.setLongArticleGZ(news);
    }

    /**
     * A server's answer: the empty view with its text (code 3: the article was deleted). No answer
     * (-1): the retry view.
     */
    @Override
    public void onFailed(int code, String errorText) {
        if (code == -1) {
            mStateView.showRetry();
        } else {
            TextView tv = mStateView.showEmpty().findViewById(R.id.tv_view_no_data);
            tv.setText(errorText);
        }
    }

    @Override
    public void onFaild(String text) {
        ToastUtils.normal(text);
    }

    @Override
    public void onFinsh() {
    }
}
