package com.ixrerix.familydoctor.person.ui.news.widget;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.view.stateview.StateView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A news detail screen: loads the news of the "infoId" extra (long) and shows it in a
 * NewsDetailHeaderView, which is put into fl_news_detail_header of the subclass's layout. The
 * subclass fills the rest of the screen in onSuccess and shows the follow state in initGZ.
 */
public abstract class NewsDetailBaseActivity extends BaseActivity implements NewsDetailContract.BaseView {

    @Inject
    NewsDetailPresenter mPresenter;

    FrameLayout fl_news_detail_header;

    protected News module;
    protected NewsDetailHeaderView mHeaderView;
    /**
     * Covers the header from the load until the header's content has loaded.
     */
    protected StateView mStateView;
    protected long lastClickTime;
    private long infoId;

    protected abstract int getViewContentViewId();

    protected abstract void initGZ(News news);

    @Override
    protected int getLayoutResID() {
        return getViewContentViewId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerNewsDetailComponent.builder()
                .appComponent(App.get().getAppComponent())
                .newsDetailModule(new NewsDetailModule(this))
                .build()
                .inject(this);

        infoId = getIntent().getLongExtra("infoId", 0);
        mHeaderView = new NewsDetailHeaderView(this);
        fl_news_detail_header.addView(mHeaderView);
        mStateView = StateView.inject(fl_news_detail_header);
        initData();
    }

    protected void initListener() {
    }

    protected void initData() {
        mStateView.showLoading();
        mPresenter.loadData(infoId);
    }

    @Override
    public void onSuccess(News news) {
        module = news;
    }

    /**
     * A follow (flag 1) changes the follow state; a like is shown by the subclass. Other screens
     * get the changed news.
     */
    @Override
    public void onResultListener(int pos, boolean isTrue, int flag) {
        if (flag == 1) {
            module.isAttention = isTrue;
            initGZ(module);
        }
        EventBus.getDefault().postSticky(module);
    }
}
