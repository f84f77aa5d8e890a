/*
 * Shows one news item: a bundled HTML page in an AgentWeb view renders the article, and a video
 * player above it is shown for video items. Loading runs page first, data second: once the page
 * finishes, firstLoad asks the presenter for infoId, and onSuccess stores the News in module and
 * pushes it to the page through Root.init. Taps in the page come back through the H5page object,
 * which calls the presenter for like, collect and follow. The presenter reports through
 * onResultListener, which edits module, re-renders the page and posts the News as a sticky
 * EventBus event. EventBus events (login state, author info, flags 1010 and 1011) reload the item
 * or change its collect state.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gturedi.views.CustomStateOptions;
import com.gturedi.views.StatefulLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.orhanobut.logger.Logger;
import com.ixrerix.common.Config;
import com.ixrerix.common.base.BaseActivity;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.EventBusBean;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.common.util.SizeUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.MultipleItem;
import com.ixrerix.familydoctor.person.listener.NoDoubleClickListener;
import com.ixrerix.familydoctor.person.ui.home.dialog.SelectShareFragment;
import com.ixrerix.familydoctor.person.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.familydoctor.person.ui.news.content.commentinfo.CommentInfoActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.utils.UIController;
import com.ixrerix.familydoctor.person.view.JZVideoPlayerStandard;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of InfoDetailContract; the presenter is injected in onCreate and calls back into
 * onSuccess, onFailed, onFaild and onResultListener.
 */
public class InfoDetailActivity extends BaseActivity implements InfoDetailContract.BaseView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id. stateful)
    StatefulLayout stateful;
    /**
     * Id of the item to show, read from the extras and passed to the presenter on every firstLoad.
     */
    long infoId;
    String titleName;
    @BindView(R.id.iv_news_info_share)
    ImageView iv_news_info_share;
    @Inject
    InfoDetailPresenter mPresenter;
    /**
     * Null until the first onSuccess; the page callbacks and event handlers read its flags, and
     * every re-render sends it to the page as a whole.
     */
    private News module;
    /**
     * Comment count from the last load whose list was non-empty; a later load with a null or empty
     * list leaves the old value in place.
     */
    private int commentSize = 0;
    protected AgentWeb mAgentWeb;
    //视频长资讯位置
    private int pos = 0;
    /**
     * Screen width in pixels, used to size the video player.
     */
    private int width;

    /**
     *  接受跳转传送过来的参数，位置，标题，Id
     *  @param context
     *  @param id
     *  @param position
     * */
    public static void start(Context context, long id, String titleName, int position) {
        // These three extra keys must match the ones onCreate reads; the position is kept as pos
        // and passed along with every presenter action and to the write-comment screen.
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra("infoId",id);
        intent.putExtra("titleName",titleName);
        intent.putExtra("pos",position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_news_info_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before anything calls mPresenter; the module hands this activity
        // to the presenter as its view.
        DaggerInfoDetailComponent.builder()
                .appComponent(App.get().getAppComponent())
                .infoDetailModule(new InfoDetailModule(this))
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);

        // A missing long or int extra reads as 0.
        infoId = getIntent().getExtras().getLong("infoId");
        titleName = getIntent().getExtras().getString("titleName");
        pos = getIntent().getExtras().getInt("pos");
        width = ScreenUtils.getScreenWidth();
        toolbar.setNavigationOnClickListener(v -> finish());
        // A placeholder title until onSuccess replaces it with module.title.
        tv_title.setText(TextUtils.isEmpty(titleName)?"":titleName);
        initView();
        setOnClickLisenter();
    }

    private void setOnClickLisenter(){
        //点击分享
        iv_news_info_share.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Position 0 and flag 0: the share dialog also shows its collect row for this
                // article.
                SelectShareFragment.start(getSupportFragmentManager(), module, 0, 0);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void initView(){
        // Only the static page loads here; its data comes later through Root.init once
        // onPageFinished has started the load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1,3)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(this))
                .setMainFrameErrorView(R.layout.agentweb_error_page,-1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go("file:///android_asset/h5/infomationDesc.html");
        // Page script reaches the MJavascriptInterface methods under the name H5page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("H5page", new MJavascriptInterface());

        // The page can be inspected from a debugger only in a debuggable build.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }

        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);

    }

    @Override
    public void onSuccess(News module) {

        // The share button stays hidden until a load succeeds, and it is hidden again on an
        // empty-state failure.
        iv_news_info_share.setVisibility(View.VISIBLE);
        tv_title.setText(module.title);
        stateful.showContent();
        Logger.d("========InfoDetailActivity=h5需要数据："+module.authorId);
        // A null or empty list leaves commentSize unchanged.
        if (module.commentList != null && module.commentList.size() > 0){
            commentSize =module.commentList.size();
        }

        this.module = module;
        // Only longArticle and video are handled; any other type leaves the player as the layout
        // declares it.
        if ("longArticle".equals(module.infoType)) {
            videoplayer.setVisibility(View.GONE);

        }else if ("video".equals(module.infoType)){
            videoplayer.setVisibility(View.VISIBLE);
            // For video items the content field holds the video address.
            videoplayer.setUp(module.content, "", 0);
            // The player takes a 16:9 box inside the width minus 26dp; for example, with a width
            // of 1080 and 26dp = 78px, (1080 - 78) * 9 / 16 = 563 by integer division.
            videoplayer.getLayoutParams().height = ((width-SizeUtils.dp2px(26.0F))*9/16);
            Glide.with(this).load(module.coverPicture).apply(new RequestOptions().centerCrop()
                    .placeholder(R.drawable.video_defalt_icon)
                    .error(R.drawable.video_defalt_icon))
                    .into(videoplayer.thumbImageView);
        }


        // The page is rendered after the player is set up, from the same News object.
        initData(module);
    }

    @Override
    public void onFailed(String msg) {
        try {
            // With a network connection, a failure shows the empty-data view; without one, it
            // shows the offline view, whose button retries through firstLoad.
            if (NetWorkUtils.isNetWorkAvailable(this)) {
                if(stateful != null){
                    iv_news_info_share.setVisibility(View.GONE);
                    stateful.showCustom(new CustomStateOptions()
                            .image(R.drawable.no_data_tip_icon).message("啊哦，这里还没有数据哦"));
                }
            } else {
                stateful.showOffline(v -> firstLoad());
            }

        }catch (Exception e){

        }
    }

    private void initData(News news){
        // The whole News is serialized with fastjson on each call, so the page always redraws from
        // full current state rather than from a single change.
        mAgentWeb.getJsAccessEntrace().callJs("javascript:Root.init(" + JSON.toJSONString(news) + ")");
    }

    @Override
    protected void firstLoad() {
        // The result arrives later through onSuccess or onFailed.
        mPresenter.loadData(infoId);
    }

    @Override
    public void onFaild(String msg) {
        // Shows the message as an error toast and leaves the page state alone, unlike onFailed.
        ToastUtils.error(msg);
    }

    @Override
    public void onFinsh() {

    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // 1010 reloads the item only while it has at most three comments; 1011 collects or
        // un-collects it, with type 2 so the result lands in the collect branch of
        // onResultListener.
        switch (event.flag) {
            case 1010:
                if (commentSize <= 3){
                    firstLoad();
                }
                break;
            case 1011:
                int pos = event.pos;
                if (event.booleanFlag){
                    mPresenter.userTaste(module.id,"collect",pos,2);
                }else{
                    mPresenter.userCancelTaste(module.id,"collect",pos,2);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Because the subscription is sticky, a login change posted before this screen subscribed is
     * still delivered: LOGIN reloads the item, and EXPIRED only ends the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//登录状态改变，页面刷新EventBRefreshLogin状态标记
    public void loginRefresh(EventBRefreshLogin event) {
        switch (event) {
            case LOGIN:
                firstLoad();
                break;
            case EXPIRED:
                endLoading();
                break;
            default:
                break;
        }
    }

    /**
     *  @how  刷新相关数据交互列表
     */
    @Override
    public void onResultListener(int pos, boolean state, int type) {
        // type is 0 for like, 1 for author attention and 2 for collect, matching the last argument
        // of the presenter calls.
        switch (type){
            // Counts are adjusted locally and never drop below 0; for example, an un-like at
            // likeAmount 0 leaves it at 0.
            case 0:
                if (state) {
                    module.likeAmount = module.likeAmount + 1;
                } else {
                    module.likeAmount = module.likeAmount - 1 >= 0 ? module.likeAmount - 1 : 0;
                }
                module.isLike = state;
                initData(module);
                break;
            case 1:
                if (state) {
                    module.authorFansCount = module.authorFansCount + 1;
                } else {
                    module.authorFansCount = module.authorFansCount - 1 >= 0 ? module.authorFansCount - 1 : 0;
                }
                module.isAttention = state;
                initData(module);
                break;
            case 2:
                module.isCollect = state;
                initData(module);
                break;
            default:
                break;
        }
        // Posts the updated News as sticky so other subscribers get the new counts and flags; it
        // replaces any earlier sticky News.
        EventBus.getDefault().postSticky(module);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AuthorRefresh(AuthorInfo event) {
        firstLoad();
    }

    /**
     * Time of the last accepted attention tap; only attention uses this throttle.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 2000;//点击频繁间隔时长

    /**
     * Methods called from page script through H5page; WebView runs them on its own script thread,
     * not the main thread.
     */
    private class MJavascriptInterface{

        /**
         *  @how  关注
         *  @param userId  关注的作者的id
         */
        @JavascriptInterface
        public void attention(String userId){
            // A tap is dropped within 2000 ms of the last accepted one; for example, taps at 0,
            // 1500 and 2100 ms run at 0 and 2100, because only accepted taps move lastClickTime.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // A user who is not logged in goes to the login screen, with isFirstLogin set, and the
            // action is not run.
            if (Config.isLogin) {
                // The current follow state picks unfollow or follow; type 1 routes the result to
                // the attention branch of onResultListener.
                if (module.isAttention){
                    mPresenter.userCancelAttention(userId,pos,1);
                }else {
                    mPresenter.userAttention(userId,pos,1);
                }
            } else {
                ARouter.getInstance().build("/app/login/activity").greenChannel().withBoolean("isFirstLogin", true).navigation();
            }
        }
        /**
         *  @how  点赞、收藏
         *  @param json
         *  @json.id 获取传过来的id
         *  @json.type = like:点赞;collect:收藏
         */
        @JavascriptInterface
        public void taste(String json){
            if (Config.isLogin) {

                // The JSON carries the item id and a type of like or collect; any other type does
                // nothing.
                JSONObject jsonObject = JSON.parseObject(json);
                long id = jsonObject.getLong("id");
                if ("like".equals(jsonObject.getString("type"))){
                    if (module.isLike){
                        mPresenter.userCancelTaste(id,"like",pos,0);
                    }else {
                        mPresenter.userTaste(id,"like",pos,0);
                    }
                }else if ("collect".equals(jsonObject.getString("type"))){
                    if (module.isCollect){
                        mPresenter.userCancelTaste(id,"collect",pos,2);
                    }else {
                        mPresenter.userTaste(id,"collect",pos,2);
                    }
                }

            } else {
                ARouter.getInstance().build("/app/login/activity").greenChannel().withBoolean("isFirstLogin", true).navigation();
            }
        }
        /**
         *  @how  跳转更多评论
         *  @param id 获取传过来的infoid
         */
        @JavascriptInterface
        public void toMoreComment(long id){
            // Opens the comment list for the id the page passes, titled with the loaded item's
            // title.
            CommentInfoActivity.start(InfoDetailActivity.this,id,module.title);
        }

        @JavascriptInterface
        public void toAuthor(String id){
            AuthorInfoActivity.start(mContext,id);
        }

        /**
         *  @how  写评论
         *  @param id 获取传过来的infoId
         */
        @JavascriptInterface
        public void toWriteComment(long id){
            // Opens the write-comment screen through ARouter with the item id and this screen's
            // list position.
            ARouter.getInstance().build("/app/news/info/comment/activity")
                    .withLong("infoId", id)
                    .withInt("position", pos)
                    .navigation();
        }

    }

    protected WebViewClient mWebViewClient = new WebViewClient(){

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return url.startsWith("intent://") && url.contains("com.youku.phone");
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @RequiresApi(api = 19)
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The data load waits for the page to finish, so the later Root.init call reaches a
            // page whose script is loaded; each page finish starts a new load.
            firstLoad();
        }
    };
}
