/*
 * Shows one news channel as a refreshable, paged list and handles the actions on each row. The
 * channel id and name come from the fragment arguments. The injected presenter loads pages for
 * that id and answers through the view callbacks, which fill listViewData and refresh the adapter
 * built on it. Like, follow, collect and not-interested requests come back through
 * onResultListener with a flag, which updates the row and posts a sticky EventBus event; the
 * subscriber methods here apply such events to matching rows. Without a login, loading the follow
 * channel shows a not-logged-in state instead.
 */
package com.ixrerix.familydoctor.person.ui.news.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.adapter.ItemAdapter;
import com.ixrerix.familydoctor.person.bean.CollectEvent;
import com.ixrerix.familydoctor.person.bean.LikeEvent;
import com.ixrerix.familydoctor.person.bean.MultipleItem;
import com.ixrerix.familydoctor.person.bean.NoInterestEvent;
import com.ixrerix.familydoctor.person.enums.NewsType;
import com.ixrerix.familydoctor.person.ui.base.BaseAppFragment;
import com.ixrerix.familydoctor.person.ui.home.dialog.SelectShareFragment;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsDetailActivity;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.LoadFailedView;
import com.ixrerix.familydoctor.person.view.pop.FitPopupUtil;
import com.ixrerix.familydoctor.person.view.stateview.StateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热点内容界面
 */
public class NewsContentFragment extends BaseAppFragment implements NewsContentContract.BaseView {

    /**
     * Action codes sent to the presenter and returned in onResultListener to pick which field of
     * the row changes: like, follow, collect and not interested.
     */
    public static final int FLAG_DZ = 0;
    public static final int FLAG_GZ = 1;
    public static final int FLAG_SC = 2;
    public static final int FLAG_BGXQ = 3;


    /**
     * Argument keys read in onCreate; getArguments() is read with no null check, so whoever
     * creates the fragment has to set the bundle.
     */
    public static final String ARG_ID = "id";
    public static final String ARG_NAME = "name";
    /**
     * Channel id, compared with NewsType values to choose follow, video or recommend behaviour and
     * passed to every presenter load.
     */
    private int id;
    private String name;
    @Inject
    NewsContentPresenter mPresenter;
    RecyclerView mRecyclerview;
    RefreshLayout mRefreshLayout;
    LoadFailedView mTipView;
    RelativeLayout mFragmentContent;
    protected StateView mStateView;

    /**
     * Rows shown by the adapter; positions from clicks, presenter callbacks and events all index
     * into this list, so it has to keep the order of the rows on screen.
     */
    private List<MultipleItem> listViewData = new ArrayList<>();


    private ItemAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the component fills mPresenter; the module hands this fragment to the presenter
        // as its view, so id and arguments are read only after injection.
        DaggerNewsContentComponent.builder()
                .appComponent(App.get().getAppComponent())
                .newsContentModule(new NewsContentModule(this))
                .build()
                .inject(this);
        id = getArguments().getInt(ARG_ID);
        name = getArguments().getString(ARG_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_content, container, false);
        ButterKnife.bind(this, view);
        // The state view sits over mFragmentContent and switches between the loading, content,
        // empty, retry and not-logged-in states.
        mStateView = StateView.inject(mFragmentContent);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built on listViewData itself, so the click handlers below, which read
        // listViewData by position, see the row that was tapped.
        mAdapter = new ItemAdapter(listViewData);
        mRecyclerview.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh passes false so the full loading state is not drawn over the list
            // while the refresh header is showing.
            firstLoad(false);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Paging the follow channel without a login stops the load-more animation and shows
            // the login prompt instead of calling the presenter.
            if (NewsType.FOLLOW.toValue() == id) {
                if (Config.isLogin) {
                    mPresenter.loadMoreData(id);
                } else {
                    finshRefresh();
                    mStateView.showNoLogin();
                }
            } else {
                mPresenter.loadMoreData(id);
            }
        });
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            //双击问题
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // Taps closer than 1000 ms are dropped; example: a tap at 5000 ms is taken, one at
            // 5800 ms is ignored (800 is not over 1000), and one at 6100 ms is taken.
            if (currentTimeMillis - lastClickTime > 1000) {
                lastClickTime = currentTimeMillis;
                // Only longArticle and video rows open a detail screen, each passed the news id as
                // infoId; taps on other types do nothing.
                String infoType = listViewData.get(position).getContent().infoType;
                if ("longArticle".equals(infoType)) {
                    Intent intent = new Intent();
                    intent.putExtra("infoId", listViewData.get(position).getContent().id);
                    intent.setClass(getActivity(), NewsDetailActivity.class);
                    startActivity(intent);
                } else if ("video".equals(infoType)) {
                    Intent intent = new Intent();
                    intent.putExtra("infoId", listViewData.get(position).getContent().id);
                    intent.setClass(getActivity(), NewsVideoDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, child, position) -> {
            News content = listViewData.get(position).getContent();
            // Each child view maps to one action; like, not interested and follow need a login and
            // otherwise open the login route.
            switch (child.getId()) {
                case R.id.rl_home_news_dianzan:
                    if (Config.isLogin) {
                        // The current isLike picks unlike or like; the outcome returns through
                        // onResultListener with FLAG_DZ for this position.
                        if (listViewData.get(position).getContent().isLike) {
                            mPresenter.userCancelTaste(content.id, "like", position, FLAG_DZ);
                        } else {
                            mPresenter.userTaste(content.id, "like", null, position, FLAG_DZ);
                        }
                    } else {
                        ARouter.getInstance()
                                .build("/app/login/activity")
                                .navigation();
                    }
                    break;
                case R.id.rl_home_news_fenxiang:
                    // The dialog gets the row position so a later event from it can be matched
                    // back to this row.
                    SelectShareFragment.start(getFragmentManager(), content, position, FLAG_DZ);
                    break;
                case R.id.iv_news_item_delete:
                    if (Config.isLogin) {
                        // A blocking loading state covers the request for reasons;
                        // loadNoInterestReason ends it before showing the popup.
                        startLoading("", true);
                        mPresenter.getNoInterestReason(content.id, child, position);
                    } else {
                        ARouter.getInstance()
                                .build("/app/login/activity")
                                .navigation();
                    }
                    break;
                case R.id.tv_news_follow:
                    if (Config.isLogin) {
                        // isAttention picks unfollow or follow of the author; the outcome returns
                        // with FLAG_GZ.
                        if (content.isAttention) {
                            mPresenter.userCancelAttention(content.authorId, position, FLAG_GZ);
                        } else {
                            mPresenter.userAttention(content.authorId, position, FLAG_GZ);
                        }
                    } else {
                        ARouter.getInstance()
                                .build("/app/login/activity")
                                .navigation();
                    }
                default:
                    break;
            }
        });
        mRecyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a detached row holds the player with the URL now playing, all playback is
                // released, so a video scrolled off screen stops.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // Full-screen playback is kept.
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // greenChannel makes ARouter skip its interceptors for this navigation to the login
        // screen.
        mStateView.setOnNoLoginClickListener(() -> {
            ARouter.getInstance()
                    .build("/app/login/activity")
                    .greenChannel()
                    .navigation();
        });

        // Retry reloads the first page and shows the loading state again.
        mStateView.setOnRetryClickListener(() -> firstLoad(true));
    }

    /**
     * Time of the last tap that was taken; because it starts at 0, the first tap always passes the
     * 1000 ms check.
     */
    private long lastClickTime = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // Load hook from the base fragment; the first load always shows the full loading state.
        firstLoad(true);
    }

    /**
     * Loads the first page for this channel, with isLoadState telling whether to show the loading
     * state first. Without a login, the follow channel instead stops any refresh, empties the list
     * and shows the not-logged-in state.
     */
    public void firstLoad(boolean isLoadState) {
        if (NewsType.FOLLOW.toValue() == id) {
            if (Config.isLogin) {
                if (isLoadState)mStateView.showLoading();
                mPresenter.loadData(id);
            } else {
                finshRefresh();
                listViewData.clear();
                mAdapter.replaceData(listViewData);
                mStateView.showNoLogin();
            }
        } else {
            if (isLoadState)mStateView.showLoading();
            mPresenter.loadData(id);
        }
    }

    @Override
    public void loadNoInterestReason(List<NoInterestReason> data, View v, int pos) {
        endLoading();
        // The popup lists the reasons; picking one sends a noInterest taste with that reason,
        // whose result comes back with FLAG_BGXQ for the same position.
        FitPopupUtil pop = new FitPopupUtil(getActivity(), data);
        pop.setOnClickListener(s -> {
            startLoading("", true);
            mPresenter.userTaste(listViewData.get(pos).getContent().id, "noInterest", s, pos, FLAG_BGXQ);
        });
        pop.showPopup(v);
    }

    @Override
    public void onResultListener(int pos, boolean data, int flag) {
        endLoading();
        MultipleItem item = listViewData.get(pos);
        // The row is drawn again at the next layout, after the change below.
        mAdapter.notifyItemChanged(pos);
        // The flag chosen when the request was sent selects the field to update; each branch then
        // posts a sticky event so other lists, and the subscribers here, take on the change.
        switch (flag) {
            case FLAG_DZ:  /*点赞*/
                item.getContent().isLike = data;
                if (data) {
                    // Example: likeAmount 10 becomes 11 when liked and 9 when unliked.
                    item.getContent().likeAmount = item.getContent().likeAmount + 1;
                } else {
                    item.getContent().likeAmount = item.getContent().likeAmount - 1;
                }
                EventBus.getDefault().postSticky(new LikeEvent(item.getContent()));
                break;
            case FLAG_GZ: /*关注*/
                item.getContent().isAttention = data;
                // The News object itself is posted; NewsRefresh receives it to reload the follow
                // channel or sync follow state in the video channel.
                EventBus.getDefault().postSticky(item.getContent());
                break;
            case FLAG_SC: /*收藏*/
                item.getContent().isCollect = data;
                // isLoad false tells CollectRefresh to copy the state onto rows rather than send
                // another request.
                EventBus.getDefault().postSticky(new CollectEvent(item.getContent(), false, pos));
                break;
            case FLAG_BGXQ:
                item.getContent().isBGXQ = data;
                // The row is marked isBGXQ before the event is posted, so NoInterestRefresh in
                // this list can recognise the row and remove it.
                EventBus.getDefault().postSticky(new NoInterestEvent(pos));
                break;
        }
    }

    @Override
    public void onFaild(String msg) {
        endLoading();
        ToastUtils.error(msg);
    }

    @Override
    public void onFinsh() {
        finshRefresh();
    }

    /**
     * Stops both the refresh and the load-more animation; the null check covers calls that arrive
     * while the layout is not bound.
     */
    private void finshRefresh() {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noData() {
        // An empty result clears the list; the follow channel keeps the content state and shows
        // the no-follow tip, and other channels show the empty state.
        listViewData.clear();
        mAdapter.replaceData(listViewData);
        if (NewsType.FOLLOW.toValue() == id) {
            mStateView.showContent();
            mTipView.setNoGZVisibility(View.VISIBLE);
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void noMoreData() {
        // No further pages only ends the animations; the rows already loaded stay.
        finshRefresh();
    }

    @Override
    public void loadData(List<MultipleItem> list) {
        // A page replaces every row and hides the tip that noData may have shown.
        mStateView.showContent();
        mTipView.setVisibility(View.GONE);
        listViewData.clear();
        listViewData.addAll(list);
        mAdapter.replaceData(list);
    }

    @Override
    public void loadDataFailed(String msg) {
        // With rows already shown, a failure only toasts and keeps the list; with none, an online
        // failure shows the empty state and an offline one shows retry.
        if (NetWorkUtils.isNetWorkAvailable(getContext())) {
            if (listViewData.size() > 0) {
                ToastUtils.error(msg);
                mStateView.showContent();
            } else {
                mStateView.showEmpty();
            }
        } else {
            if (listViewData.size() > 0) {
                ToastUtils.error(getString(R.string.host_nonet));
                mStateView.showContent();
            } else {
                mStateView.showRetry();
            }
        }
    }

    /**
     * 关注专家后刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NewsRefresh(News news) {
        try {
            // The follow channel reloads without the loading state, the video channel patches
            // matching rows, and other channels ignore the event.
            if (NewsType.FOLLOW.toValue() == id) {
                firstLoad(false);
            } else if (NewsType.VIDEO.toValue() == id) {
                for (int i = 0; i < listViewData.size(); i++) {
                    MultipleItem item = listViewData.get(i);
                    // Each row by the same author takes the new follow state, and the row with the
                    // same id is replaced by the event's News object.
                    if (news.authorId.equals(item.getContent().authorId) && news.isAttention != item.getContent().isAttention) {
                        item.getContent().isAttention = news.isAttention;
                    }
                    if (item.getContent().id == news.id) {
                        item.setContent(news);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * @param event 不感兴趣刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NoInterestRefresh(NoInterestEvent event) {
        // Only the recommend channel removes items. event.pos must refer to this list's order.
        // The sticky event also comes from the home list and the other channels (and replays on
        // register), so only the row this list marked isBGXQ is removed.
        if (id == NewsType.RECOMMEND.toValue() && event.pos < listViewData.size() && listViewData.get(event.pos).getContent().isBGXQ) {
            // Example: removing position 3 from 10 rows leaves 9, and the row that was at 4 is now
            // at 3.
            listViewData.remove(event.pos);
            mAdapter.replaceData(listViewData);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param event 收藏/取消收藏刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void CollectRefresh(CollectEvent event) {
        // isLoad true: the list the share dialog was opened from (its row at event.pos holds the
        // dialog's news) sends the collect request. False means the result is already known and
        // is only copied onto matching items of every list.
        if (!event.isLoad || event.pos < listViewData.size() && listViewData.get(event.pos).getContent() == event.news) {
            // Since && binds tighter than ||, this runs for every event without isLoad, or for an
            // isLoad event whose row at pos holds the same News object by reference.
            if (event.isLoad) {
                if (event.news.isCollect) {
                    // isCollect gives the wanted end state: true sends a collect, false cancels
                    // it, and the result returns with FLAG_SC.
                    mPresenter.userTaste(event.news.id, "collect", null, event.pos, FLAG_SC);
                } else {
                    mPresenter.userCancelTaste(event.news.id, "collect", event.pos, FLAG_SC);
                }
            } else {
                // Copies the collect state onto every row with the same news id.
                for (MultipleItem item : listViewData) {
                    if (event.news.id == item.getContent().id) {
                        item.getContent().isCollect = event.news.isCollect;
                    }
                }
                mAdapter.replaceData(listViewData);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * @param event 点赞的刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void DZRefresh(LikeEvent event) {
        // Only the video channel applies like events, copying isLike and likeAmount onto rows with
        // the same id.
        if (id == NewsType.VIDEO.toValue()) {
            for (MultipleItem item : listViewData) {
                if (event.news.id == item.getContent().id) {
                    item.getContent().isLike = event.news.isLike;
                    item.getContent().likeAmount = event.news.likeAmount;
                }
            }
            mAdapter.replaceData(listViewData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginRefresh(EventBRefreshLogin event) {
        // Refresh, quit and login all drop the rows and reload with the loading state, so content
        // that depends on the login, such as the follow channel, is fetched again; other values
        // are ignored.
        switch (event) {
            case REFRESH:
            case QUIT:
            case LOGIN:
                listViewData.clear();
                mAdapter.replaceData(listViewData);
                firstLoad(true);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AuthorRefresh(AuthorInfo event) {
        // Any author info event empties the list and reloads the first page with the loading
        // state.
        listViewData.clear();
        mAdapter.replaceData(listViewData);
        firstLoad(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
