/*
 * Shows one author's profile header above a list of that author's news items, loading both through
 * the injected presenter and rendering whatever the presenter sends back through the BaseView
 * callbacks. onCreate injects the presenter, reads the author id, builds the header and adapter,
 * wires the listeners and then calls firstLoad. Retry, pull-to-refresh, login and author events
 * all lead back to firstLoad, while load-more goes to the presenter's loadMoreData. The follow
 * state lives in isAttention and is mirrored onto two buttons: the one in the header, and a pinned
 * one in the top bar that appears only once the header has scrolled away. Sticky EventBus events
 * keep rows and follow state in step with other screens, and like, collect and follow results are
 * posted back out the same way.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.adapter.ItemAdapter;
import com.ixrerix.familydoctor.person.bean.MultipleItem;
import com.ixrerix.familydoctor.person.listener.NoDoubleClickListener;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsDetailActivity;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.ListViewDecoration;
import com.ixrerix.familydoctor.person.view.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorInfoActivity extends BaseActivity implements AuthorInfoContract.BaseView {

    /**
     * Filled by the Dagger component built in onCreate; firstLoad and every click handler depend
     * on it being set first.
     */
    @Inject
    AuthorInfoPresenter mPresenter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_news_authorinfo_back)
    RelativeLayout rl_news_authorinfo_back;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.iv_news_author_title_icon)
    ImageView iv_news_author_title_icon;
    @BindView(R.id.tv_news_author_title)
    TextView tv_news_author_title;

    @BindView(R.id.ll_author_list)
    LinearLayout ll_author_list;
    @BindView(R.id.tv_news_authorinfo_follow)
    TextView tv_news_authorinfo_follow;

    /**
     * Author id read from the "authorId" extra; passed to every presenter call and compared with
     * incoming News events to decide whether the follow buttons change.
     */
    private String authorId;
    private StateView stateView;
    /**
     * Backing list for the adapter, replaced wholesale in loadNewsData; click and result handlers
     * index it by position, so it has to stay aligned with the adapter's rows.
     */
    private List<MultipleItem> records = new ArrayList<>();
    private ItemAdapter mAdapter;

    /**
     * Last author loaded, set in initView; it is null until the first successful load, and
     * onResultListener changes it and reposts it.
     */
    private AuthorInfo authorModule;

    /**
     * Whether the current user follows this author; picks which presenter call both follow buttons
     * make, and is refreshed from the loaded author and from follow results.
     */
    private boolean isAttention = false;

    /**
     * These header views are found in getAuthorInfo rather than bound by annotation, because they
     * live in the separately inflated header layout.
     */
    ImageView iv_news_authorinfo_portraitPath;
    TextView tv_news_authorinfo_remark;
    TextView tv_news_authorinfo_nickName;
    TextView tv_news_author_follow;
    RelativeLayout rl_author_head;
    TextView tv_news_authorinfo_fansCount;

    /**
     * onCreate reads the same "authorId" key back, so the key must change in both places together.
     */
    public static void start(Context context, String authorId) {
        Intent intent = new Intent(context, AuthorInfoActivity.class);
        intent.putExtra("authorId", authorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before anything below touches mPresenter; the module hands this
        // activity to the presenter as its BaseView.
        DaggerAuthorInfoComponent.builder()
                .appComponent(App.get().getAppComponent())
                .authorInfoModule(new AuthorInfoModule(this))
                .build()
                .inject(this);

        // Assumes the launching intent carries extras, as start always does.
        Bundle bundle = getIntent().getExtras();
        authorId = bundle.getString("authorId");
        stateView = StateView.inject(mLinearLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext));
        // The adapter starts empty and gets its rows later through replaceData; the author header
        // is added as a header view so it scrolls with the list.
        mAdapter = new ItemAdapter(null);
        // getAuthorInfo has to run before setOnClickListener, because the scroll listener reads
        // rl_author_head and the style setters use the header's follow button.
        mAdapter.addHeaderView(getAuthorInfo());
        mRecyclerView.setAdapter(mAdapter);
        setOnClickListener();
        // The loading state stays up until the presenter answers through loadNewsData, noData or
        // loadNewsDataFailed.
        stateView.showLoading();
        firstLoad();
    }

    private void setOnClickListener() {
        stateView.setOnRetryClickListener(() -> {
            stateView.showLoading();
            firstLoad();
        });
        rl_news_authorinfo_back.setOnClickListener(v -> {
            finish();
        });
        // Captures the layout manager now installed on the list; the scroll listener uses it to
        // find the first visible row.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Bottom edge of the author header; the pinned title bar and its follow button
                // appear once the scroll estimate passes it.
                int height = rl_author_head.getBottom();


                View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());

                int firstPosition = layoutManager.findFirstVisibleItemPosition();

                // Estimates the scroll distance as the number of rows above times the first
                // visible row's height, plus how far that row has moved up; for example, position
                // 2, height 300 and top -50 give 2*300+50 = 650.
                int scrolledY = firstPosition * firstView.getHeight() - firstView.getTop();

                // Shown only when the estimate exceeds the header bottom: with a 500 pixel header,
                // an estimate of 650 shows the bar and 400 hides it.
                ll_author_list.setVisibility(scrolledY > height ? View.VISIBLE : View.GONE);
                tv_news_authorinfo_follow.setVisibility(scrolledY > height ? View.VISIBLE : View.GONE);
            }
        });


        // Opens the detail screen that matches the item's infoType and passes its id as "infoId";
        // any other type does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String infoType = records.get(position).getContent().infoType;

            if ("longArticle".equals(infoType)) {
                Intent intent = new Intent();
                intent.putExtra("infoId", records.get(position).getContent().id);
                intent.setClass(AuthorInfoActivity.this, NewsDetailActivity.class);
                startActivity(intent);
            } else if ("video".equals(infoType)) {
                Intent intent = new Intent();
                intent.putExtra("infoId", records.get(position).getContent().id);
                intent.setClass(AuthorInfoActivity.this, NewsVideoDetailActivity.class);
                startActivity(intent);
            }
        });
        // Guards the pinned follow button against repeated taps. A logged-in user gets an unfollow
        // or follow call depending on isAttention; otherwise the login screen opens, and a LOGIN
        // event then reloads this page through loginRefresh.
        tv_news_authorinfo_follow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Config.isLogin) {
                    if (isAttention) {
                        mPresenter.userCancelAttention(authorId, 0, 1);
                    } else {
                        mPresenter.userAttention(authorId, 0, 1);
                    }
                } else {
                    ARouter.getInstance()
                            .build("/app/login/activity")
                            .greenChannel()
                            .navigation();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> firstLoad());
        // Checks the network first; when offline it only stops the spinner and shows the
        // no-network toast, without calling the presenter.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (NetWorkUtils.isNetWorkAvailable(this)) {
                mPresenter.loadMoreData(authorId);
            } else {
                finishRefreshLayout();
                ToastUtils.normal(getString(R.string.host_nonet));
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_news_authorinfo_recycle;
    }


    /**
     * 用户信息
     */
    private void initView(AuthorInfo authorModule) {
        // Runs on every successful first load: it stores the author and its follow state, restyles
        // both follow buttons, then fills the header and the pinned title bar.
        this.authorModule = authorModule;
        this.isAttention = authorModule.isAttention;
        if (isAttention) {
            setGZView();
        } else {
            setCacelGZView();
        }
        GlideUtil.loadCircleImage(this, iv_news_authorinfo_portraitPath, authorModule.portraitPath, R.drawable.defalt_user_icon);
        // TextUtils.isEmpty covers both null and empty, so either case shows a placeholder after
        // the label instead of a blank.
        tv_news_authorinfo_remark.setText("简介：" + (TextUtils.isEmpty(authorModule.remark) ? "无" : authorModule.remark));
        tv_news_authorinfo_nickName.setText(authorModule.nickName);
        tv_news_authorinfo_fansCount.setText("粉丝：" + authorModule.fansCount);


        //顶部固定
        tv_news_author_title.setText(authorModule.nickName);
        GlideUtil.loadCircleImage(this, iv_news_author_title_icon, authorModule.portraitPath, R.drawable.defalt_user_icon);
    }

    @Override
    public void firstLoad() {
        // The single entry point for reloads; the result arrives through loadNewsData, noData or
        // loadNewsDataFailed.
        mPresenter.loadData(authorId);
    }

    @Override
    public void loadNewsData(AuthorInfo authorModule, List<MultipleItem> records) {
        // Replaces rather than appends: records is cleared, the new rows are copied in, and the
        // adapter is given this same list object.
        stateView.showContent();
        initView(authorModule);
        finishRefreshLayout();
        this.records.clear();
        this.records.addAll(records);
        mAdapter.replaceData(this.records);

    }

    @Override
    public void noData() {
        // Shows the empty state and stops both spinners.
        stateView.showEmpty();
        finishRefreshLayout();
    }

    @Override
    public void noMoreData() {
        // Keeps the current rows visible and only stops both spinners.
        stateView.showContent();
        finishRefreshLayout();
    }

    @Override
    public void onFailed(String message) {
        // Only shows a toast; it changes neither the state view nor the spinners.
        ToastUtils.error(message);
    }

    @Override
    public void loadNewsDataFailed(String message) {
        // Chooses a state from network availability and whether any rows exist. Online with rows,
        // it shows the message as a toast; online with no rows, the empty state. Offline with
        // rows, it shows the no-network toast; offline with no rows, the retry state.
        finishRefreshLayout();
        if (NetWorkUtils.isNetWorkAvailable(AuthorInfoActivity.this)) {
            if (records.size() > 0) {
                //有数据
                ToastUtils.error(message);
                stateView.showContent();
            } else {
                stateView.showEmpty();
            }
        } else {
            if (records.size() > 0) {
                stateView.showContent();
                ToastUtils.normal(getString(R.string.host_nonet));
            } else {
                stateView.showRetry();
            }
        }
    }

    private void finishRefreshLayout() {
        // Both calls are made so the spinner stops whichever gesture, refresh or load more,
        // started it.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public View getAuthorInfo() {

        // Inflates against the list's parent without attaching, so the layout params resolve while
        // the adapter owns the view.
        View view = getLayoutInflater().inflate(R.layout.layout_news_authorinfo, (ViewGroup) mRecyclerView.getParent(), false);

        iv_news_authorinfo_portraitPath = view.findViewById(R.id.iv_news_authorinfo_portraitPath);
        tv_news_authorinfo_remark = view.findViewById(R.id.tv_news_authorinfo_remark);
        tv_news_authorinfo_nickName = view.findViewById(R.id.tv_news_authorinfo_nickName);
        tv_news_author_follow = view.findViewById(R.id.tv_news_author_follow);
        rl_author_head = view.findViewById(R.id.rl_author_head);
        tv_news_authorinfo_fansCount = view.findViewById(R.id.tv_news_authorinfo_fansCount);
        // Same follow logic as the pinned button, but without the double-tap guard.
        tv_news_author_follow.setOnClickListener(v -> {
            if (Config.isLogin) {
                if (isAttention) {
                    mPresenter.userCancelAttention(authorId, 0, 1);
                } else {
                    mPresenter.userAttention(authorId, 0, 1);
                }
            } else {
                ARouter.getInstance()
                        .build("/app/login/activity")
                        .greenChannel()
                        .navigation();
            }

        });

        return view;
    }

    @Override
    public void onResultListener(int position, boolean isAttention, int type) {
        // Type 1 is a follow result. It updates the field, both buttons and the cached author,
        // then posts the author as a sticky event; while this activity is registered, its own
        // AuthorRefresh also receives that post and reloads.
        if (type == 1) {
            if (isAttention) {
                this.isAttention = true;
                setGZView();
            } else {
                this.isAttention = false;
                setCacelGZView();
            }
            this.authorModule.isAttention = isAttention;
            EventBus.getDefault().postSticky(authorModule);
        }

        // Every type copies this.isAttention onto the item at position, including like and collect
        // results.
        MultipleItem multipleItem = records.get(position);
        multipleItem.getContent().isAttention = this.isAttention;

        switch (type) {
            case 0:
                //点赞
                multipleItem.getContent().isLike = isAttention;

                // likeAmount moves by exactly one: 10 becomes 11 after a like and 9 after an
                // unlike.
                if (isAttention) {
                    multipleItem.getContent().likeAmount = multipleItem.getContent().likeAmount + 1;
                } else {
                    multipleItem.getContent().likeAmount = multipleItem.getContent().likeAmount - 1;
                }
                EventBus.getDefault().postSticky(multipleItem.getContent());
                break;

            // Type 2 sets the collect flag; any other type changes nothing beyond the follow flag
            // set above.
            case 2:
                multipleItem.getContent().isCollect = isAttention;
                EventBus.getDefault().postSticky(multipleItem.getContent());
                break;
        }
    }

    /**
     * 刷新新闻
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NewsRefresh(News event) {
        // For each row, items by the same author take the event's follow state, and the row with a
        // matching id has its content replaced by the event object itself.
        for (MultipleItem multipleItem : records) {

            if (event.authorId.equals(multipleItem.getContent().authorId)) {
                if (event.isAttention != multipleItem.getContent().isAttention) {
                    //关注状态改变追加同一作者的
                    multipleItem.getContent().isAttention = event.isAttention;
                }
            }
            if (multipleItem.getContent().id == event.id) {
                multipleItem.setContent(event);
            }
        }
        // Only news of this author moves the follow buttons.
        if (authorId.equals(event.authorId)) {
            if (event.isAttention) {
                setGZView();
            } else {
                setCacelGZView();
            }
        }
        // Redraws every row, since any number of them may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Gives both follow buttons the not-followed style; it needs the header's button, so it can
     * only run after getAuthorInfo.
     */
    private void setCacelGZView() {
        tv_news_authorinfo_follow.setText("关注");
        tv_news_authorinfo_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
        tv_news_authorinfo_follow.setTextColor(this.getResources().getColor(R.color.default_green));


        tv_news_author_follow.setText("关注");
        tv_news_author_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
        tv_news_author_follow.setTextColor(this.getResources().getColor(R.color.default_green));
    }

    /**
     * Gives both follow buttons the followed style, the counterpart of setCacelGZView.
     */
    public void setGZView() {
        tv_news_authorinfo_follow.setText("已关注");
        tv_news_authorinfo_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
        tv_news_authorinfo_follow.setTextColor(this.getResources().getColor(R.color.default_font_C0C0C0));


        tv_news_author_follow.setText("已关注");
        tv_news_author_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
        tv_news_author_follow.setTextColor(this.getResources().getColor(R.color.default_font_C0C0C0));
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginRefresh(EventBRefreshLogin eventBRefreshLogin) {
        // LOGIN reloads the page; EXPIRED only stops the spinners.
        switch (eventBRefreshLogin) {
            case LOGIN:
                firstLoad();
                break;
            case EXPIRED:
                //登录过期
                finishRefreshLayout();
                break;
        }
    }


    /**
     * 作者刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AuthorRefresh(AuthorInfo event) {
        // Reloads on any AuthorInfo event, whichever author it carries.
        firstLoad();
    }

    /**
     * ********************************视频部分*******************************************************
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video players are released both on pause and on destroy, so none keeps playing once the
        // screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // The video player gets Back first; only if it does not handle it does the activity go
        // back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
