/*
 * Shows an article's comment list. Dagger injects a presenter and an adapter. The presenter sends
 * its results back through the BaseView methods, and those methods end any refresh or load-more
 * animation before showing the content, the empty view, a toast or the retry view. Every load goes
 * through the presenter with the infoId read from the intent. A StateView wraps the content so
 * loading, empty and retry states can cover the list.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.news.content.commentinfo.adapter.CommentInfoAdapter;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.ListViewDecoration;
import com.ixrerix.familydoctor.person.view.stateview.StateView;

import java.util.List;

import javax.inject.Inject;

/**
 * All comments of one article, the article's title in the title bar; pull to refresh, load more.
 */
public class CommentInfoActivity extends BaseActivity implements CommentInfoContract.BaseView {

    @Inject
    CommentInfoPresenter mPresenter;
    @Inject
    CommentInfoAdapter mAdapter;

    @BindView(R.id.ll_comment_info)
    LinearLayout ll_comment_info;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private long infoId;
    private StateView mStateView;

    /**
     * Entry point for this screen. Both extras are read back in onCreate, and a missing infoId
     * becomes 0 there.
     */
    public static void start(Context context, long infoId, String title) {
        Intent intent = new Intent(context, CommentInfoActivity.class);
        intent.putExtra("infoId", infoId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_comment_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before mPresenter and mAdapter are used below: both fields stay null until
        // inject fills them. CommentInfoModule receives this activity as the view the presenter
        // reports to.
        DaggerCommentInfoComponent.builder()
                .appComponent(App.get().getAppComponent())
                .commentInfoModule(new CommentInfoModule(this))
                .build()
                .inject(this);

        infoId = getIntent().getLongExtra("infoId", 0);
        setTitleVisibility(View.VISIBLE);
        setTitle(getIntent().getStringExtra("title"));
        // The StateView overlays ll_comment_info. Its retry button reruns firstLoad, which shows
        // the loading state again and refetches page 1.
        mStateView = StateView.inject(ll_comment_info);
        mStateView.setOnRetryClickListener(this::firstLoad);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListViewDecoration(this));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads from page 1, and pulling up asks for the page after the last one
        // loaded. Neither shows the full-screen loading state that firstLoad uses.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadData(infoId));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMoreData(infoId));
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        mStateView.showLoading();
        mPresenter.loadData(infoId);
    }

    /**
     * Receives the presenter's whole accumulated list, not just the new page, so replacing the
     * adapter's data is enough for both refresh and load more.
     */
    @Override
    public void loadData(List<News.CommentListBean> list) {
        finishRefreshLayout();
        mStateView.showContent();
        mAdapter.setNewData(list);
    }

    /**
     * Reached only when page 1 comes back empty.
     */
    @Override
    public void noData() {
        finishRefreshLayout();
        mStateView.showEmpty();
    }

    /**
     * Reached when a later page comes back empty. The comments already shown stay in place.
     */
    @Override
    public void noMoreData() {
        finishRefreshLayout();
        ToastUtils.normal("没有更多评论了");
    }

    /**
     * With comments shown they stay; otherwise the retry view.
     */
    @Override
    public void onFailed(String msg) {
        finishRefreshLayout();
        ToastUtils.error(msg);
        if (mAdapter.getData().isEmpty()) {
            mStateView.showRetry();
        }
    }

    /**
     * Ends both indicators, because the callbacks cannot tell whether a refresh or a load-more was
     * running.
     */
    private void finishRefreshLayout() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
