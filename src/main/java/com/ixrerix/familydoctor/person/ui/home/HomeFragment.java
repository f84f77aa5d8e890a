/*
 * Fragment for the home screen, showing a banner carousel, a scrolling notice marquee, four entry
 * cards and a recommended-news list with pull-to-refresh and load-more. A refresh runs as a chain:
 * the refresh listener asks the presenter for banners, loadBannerData then asks for notices, and
 * loadMarqueeView then asks for news, so each section is requested only after the previous reply
 * arrives. listViewData is the list shared with ItemAdapter and is changed in place. The
 * not-interested flow runs from a row's delete icon through getNoInterestReason, a reason popup,
 * userTaste and onResultListener, and ends in a sticky NoInterestEvent that removes the row.
 */
package com.ixrerix.familydoctor.person.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrerix.banner.BGABanner;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.MsgNotice;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.common.moudle.Banner;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.adapter.ItemAdapter;
import com.ixrerix.familydoctor.person.bean.MultipleItem;
import com.ixrerix.familydoctor.person.bean.NoInterestEvent;
import com.ixrerix.familydoctor.person.enums.NewsType;
import com.ixrerix.familydoctor.person.ui.base.BFragment;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsDetailActivity;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.MarqueeView;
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
 * Serves as its own banner adapter, so fillBannerItem draws each image, and as the click listener
 * for the four cards.
 */
public class HomeFragment extends BFragment  implements HomeContract.BaseView , BGABanner.Adapter<ImageView, String>  , View.OnClickListener {

    @BindView(R.id.banner_main_depth) BGABanner banner;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_home_card_jtys) FrameLayout mFrameLayoutJTYS;
    @BindView(R.id.fl_home_card_jkda) FrameLayout mFrameLayoutJKDA;
    @BindView(R.id.fl_home_card_ymsjb) FrameLayout mFrameLayoutYMSJB;
    @BindView(R.id.fl_home_card_cjsjb) FrameLayout mFrameLayoutCJSJB;
    @BindView(R.id.marqueeView) MarqueeView mMarqueeView;
    @BindView(R.id.rl_home_news_content) RelativeLayout rl_home_news_content;
    protected StateView mStateView;
    private RecyclerView mRecyclerView;
    private ItemAdapter mAdapter;
    /**
     * Screen width in pixels, cached in onCreate before initV uses it to size the banner.
     */
    private int width;
    /**
     * Copy of the last non-empty banner list; the carousel tap handler indexes it by position.
     */
    private List<Banner> banners = new ArrayList<>();
    /**
     * Same list instance handed to ItemAdapter, so adapter positions, click positions and event
     * positions all index this list.
     */
    List<MultipleItem> listViewData = new ArrayList<>();

    /**
     * Time in milliseconds of the last accepted news tap; starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    @Inject HomePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = ScreenUtils.getScreenWidth();
        // Injection has to finish here, before onCreateView, because the listeners and autoRefresh
        // set up there call mPresenter. HomeModule(this) binds this fragment as the BaseView.
        DaggerHomeComponent.builder()
                .appComponent(App.get().getAppComponent())
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come before initV and setOnClikListener, since both touch the bound views.
        ButterKnife.bind(this, view);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over listViewData itself, so later edits to that list are what it
        // shows.
        mAdapter = new ItemAdapter(listViewData);
        mAdapter.rowActions = false;
        mRecyclerView.setAdapter(mAdapter);
        initV();
        setOnClikListener();
        // Called after setOnClikListener so the refresh listener is already registered; it starts
        // the banner, marquee and news chain.
        mRefreshLayout.autoRefresh();
        return view;
    }

    private void initV() {
        mStateView = StateView.inject(rl_home_news_content);
        // Keeps a 27:14 aspect ratio with integer division; for example, a 1080 px width gives
        // 1080 * 14 / 27 = 560 px.
        banner.getLayoutParams().height = width * 14 / 27;
        banner.setDelegate((banner, itemView, model, position) -> {
            try {
                // A non-numeric carouselLinkUrl or an out-of-range position throws, and the catch
                // ignores it, so the tap does nothing. Info types other than longArticle and video
                // are also ignored.
                if (banners != null && banners.size() > 0) {
                    Banner item = banners.get(position);
                    if (!TextUtils.isEmpty(item.carouselLinkUrl)) {
                        long id = Long.parseLong(item.carouselLinkUrl);
                        String type = item.infoType;
                        if ("longArticle".equals(type)) {
                            Intent intent = new Intent();
                            intent.putExtra("infoId",id);
                            intent.setClass(getActivity(), NewsDetailActivity.class);
                            startActivity(intent);
                        } else if ("video".equals(type)) {
                            Intent intentv = new Intent();
                            intentv.putExtra("infoId",id);
                            intentv.setClass(getActivity(), NewsVideoDetailActivity.class);
                            startActivity(intentv);
                        }
                    }
                }
            }catch (Exception e){}
        });
    }

    private void setOnClikListener() {
        mFrameLayoutJTYS.setOnClickListener(this);
        mFrameLayoutJKDA.setOnClickListener(this);
        mFrameLayoutYMSJB.setOnClickListener(this);
        mFrameLayoutCJSJB.setOnClickListener(this);

        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMoreData(NewsType.RECOMMEND.toValue()));
        //下拉刷新，重新加载轮播图
        mRefreshLayout.setOnRefreshListener(layout -> mPresenter.loadBannerData());
        // Stops playback when the row holding the playing video scrolls off screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Acts only when the detached row's player owns the URL that is currently playing;
                // detaching any other row leaves playback alone.
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // 全屏播放时不释放
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        })  ;
    }

    /**
     * Left empty; home content is loaded by the refresh chain started in onCreateView.
     */
    @Override protected void loadData() {   }
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override public void onResume() { super.onResume(); }
    @Override public void onPause() { super.onPause();  }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // The default banner drawable serves as both placeholder and error image, so a slow or
        // failed load still fills the slot.
        Glide.with(itemView.getContext())
                .load(model) .apply(new RequestOptions()
                        .placeholder(R.drawable.banner_defalt)
                        .error(R.drawable.banner_defalt)
                        .dontAnimate()
                        .centerCrop()) .into(itemView);
    }

    /**
     * Only closes the loading dialog; refresh and load-more indicators are left running, unlike
     * onFaild.
     */
    @Override public void loadFaild(String msg) {
        endLoading();
        ToastUtils.error(msg);
    }

    /**
     * Reply to haveSetDueDate; it closes the dialog opened in onClick before routing to one of the
     * two pages.
     */
    @Override public void goCJSJB(Boolean isCreate) {
        endLoading();
        if (isCreate){
            ARouter.getInstance().build("/app/home/cjsjb/activity").navigation();
        }else {
            ARouter.getInstance().build("/app/home/cjsjb/set/activity").navigation();
        }

    }

    /**
     * A null or empty list keeps the previous banners and only sets the default background. The
     * marquee is requested in both cases, so the chain continues.
     */
    @Override public void loadBannerData(List<Banner> list) {
        if (list != null && list.size() > 0) {
            banners.clear();
            banners.addAll(list);
            List<String> urls = new ArrayList<String>();
            for (Banner bannerEntity : banners) {
                urls.add(bannerEntity.carouselImgUrl);
            }
            // A single banner is not auto-played.
            banner.setAutoPlayAble(banners.size() > 1);
            banner.setAdapter(this);
            banner.setData(urls, null);
        } else {
            banner.setBackgroundResource(R.drawable.banner_defalt);
        }
        mPresenter.loadMarqueeView();
    }

    /**
     * Replaces the whole list; this is reached from the refresh chain and from loginRefresh. The
     * click listeners are attached again on every call.
     */
    @Override
    public void loadNewsData(List<MultipleItem> list) {
        finshRefreshLayout();
        listViewData.clear();
        listViewData.addAll(list);
        mAdapter.replaceData(listViewData);
        if (list.size()>0){
            mStateView.showContent();
        }else {
            // Shows the empty state when the reply has no items.
            mStateView.showEmpty();
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            long nowTime = Calendar.getInstance().getTimeInMillis();
            // Ignores taps within one second of the last accepted one. For example, with an
            // accepted tap at 5000 ms, a tap at 5600 ms (600 ms later) is dropped and a tap at
            // 6100 ms (1100 ms later) is accepted.
            if ((nowTime - lastClickTime) > 1000 * 1) {
                lastClickTime = nowTime;
                MultipleItem article = (MultipleItem) adapter.getItem(position);
                String type = article.getContent().infoType;
                if ("longArticle".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("infoId",article.getContent().id);
                    intent.setClass(getActivity(), NewsDetailActivity.class);
                    startActivity(intent);
                } else if ("video".equals(type)) {
                    Intent intentv = new Intent();
                    intentv.putExtra("infoId",article.getContent().id);
                    intentv.setClass(getActivity(), NewsVideoDetailActivity.class);
                    startActivity(intentv);
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When logged out, any child click goes to login; only the delete icon does anything
            // when logged in.
            if (Config.isLogin){
                if (view.getId() == R.id.iv_news_item_delete) {
                    startLoading("",true);
                    // The view and position travel with the request so the reasons popup can
                    // anchor to the icon and the reply can locate the row.
                    mPresenter.getNoInterestReason(listViewData.get(position).getContent().id,view,position);
                }
            }else {
                ARouter.getInstance().build("/app/login/activity").navigation();
            }

        });
    }


    @Override
    public void loadNoInterestReason(List<NoInterestReason> mNoInterestReasonList,View view,int pos) {
        endLoading();
        FitPopupUtil util = new FitPopupUtil(getActivity(),mNoInterestReasonList);
        util.setOnClickListener(reasonId -> {
            startLoading("",true);
            mPresenter.userTaste(listViewData.get(pos).getContent().id,"noInterest",reasonId,pos,3);
        });
        util.showPopup( view);
    }

    @Override
    public void loadMarqueeView(List<MsgNotice> notices) {
        if (notices!=null&&notices.size()>0){
            List<String> stringsInfo = new ArrayList<>();
            for (MsgNotice notice : notices){
                stringsInfo.add(notice.title);
            }
            mMarqueeView.startWithList(stringsInfo, R.anim.anim_bottom_in, R.anim.anim_top_out);
            mMarqueeView.setOnItemClickListener((position, textView) -> ARouter.getInstance().build("/app/my/message/noticecontent/activity")
                    .withString("title", notices.get(position).title)
                    .withString("content", notices.get(position).content)
                    .navigation());
        }
        mPresenter.loadData(NewsType.RECOMMEND.toValue());
    }

    /**
     * Like noMoreData, this only stops both refresh indicators and leaves the list as it is.
     */
    @Override public void noData() {
        finshRefreshLayout();
    }

    private void finshRefreshLayout(){
        // mRefreshLayout is null after unbind, so a reply that arrives after the view is gone does
        // nothing here.
        if (mRefreshLayout!=null){
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Stops the refresh indicators and the loading dialog together, since a failure can come from
     * either kind of request.
     */
    @Override public void onFaild(String errorMessage) {
        finshRefreshLayout();
        endLoading();
        ToastUtils.error(errorMessage);
    }


    @Override public void noMoreData() {
        finshRefreshLayout();
    }

    @Override
    public void onFinsh() {
        endLoading();
    }


    @Override
    public void onResultListener(int pos, boolean state, int flag) {
        MultipleItem article = listViewData.get(pos);
        switch (flag){
            case 3:
                article.getContent().isBGXQ = state;
                EventBus.getDefault().postSticky(new NoInterestEvent(pos));
                break;
        }
    }

    /**
     * The marquee flips only while the fragment is started; the null check covers the time before
     * binding and after unbind.
     */
    @Override public void onStart() {
        super.onStart();
        if (mMarqueeView != null) {
            mMarqueeView.startFlipping();
        }
    }

    @Override public void onStop() {
        super.onStop();
        if (mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    /**
     * Each of REFRESH, QUIT, LOGIN and EXPIRED reloads only the news list, because the per-user
     * rows change while the banners and notices are left as they are.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginRefresh(EventBRefreshLogin event) {
        switch (event) {
            case REFRESH:
            case QUIT:
            case LOGIN:
            case EXPIRED:
                mPresenter.loadData(NewsType.RECOMMEND.toValue());
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NoInterestRefresh(NoInterestEvent event) {
        // The sticky event also comes from the news tab's lists (and replays on register), whose
        // pos indexes another list; only the row this list marked isBGXQ is removed.
        if (event.pos >= listViewData.size() || !listViewData.get(event.pos).getContent().isBGXQ) return;
        listViewData.remove(event.pos);
        // Rows after the removed one shift down by one; for example, removing index 2 makes the
        // old index 3 become index 2.
        mAdapter.replaceData(listViewData);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_home_card_jtys:
                ARouter.getInstance().build("/app/home/familydoctor/activity").navigation();
                break;
            case R.id.fl_home_card_jkda:
                if (Config.isLogin) {
                    // A logged-in user with no residentId is sent to the binding page with
                    // isFirstBind set to true instead.
                    if (TextUtils.isEmpty(Config.residentId)){
                        ARouter.getInstance().build("/app/home/familydoctor/add/activity").withBoolean("isFirstBind",true).navigation();
                    }else {
                        ARouter.getInstance().build("/app/home/healthrecords/activity").navigation();
                    }
                } else {
                    // greenChannel makes this navigation skip ARouter interceptors.
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                }
                break;
            case R.id.fl_home_card_ymsjb:
                if (Config.isLogin) {
                    ARouter.getInstance().build("/app/home/ymsjb/activity").navigation();
                } else {
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                }
                break;
            case R.id.fl_home_card_cjsjb:
                if (Config.isLogin){
                    // The network is checked before the dialog opens, so an offline tap shows a
                    // toast instead of a dialog that no reply would close.
                    if (NetWorkUtils.isNetWorkAvailable(getContext())) {
                        startLoading("正在加载...", false);
                        mPresenter.haveSetDueDate();
                    } else {
                        ToastUtils.normal(getString(R.string.host_nonet));
                    }
                }else {
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }



}
