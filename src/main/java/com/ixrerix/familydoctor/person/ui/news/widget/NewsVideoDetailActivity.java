/*
 * Shows one video news item. onCreate puts the content area into a loading StateView. When
 * onSuccess delivers a News, the player gets the video, its cover and a 16:9 height, the author
 * row and follow button are filled, and the header view receives the like and share callbacks.
 * onFailed switches the StateView to an empty view or, with no network, to a retry view that
 * re-runs initData. Playback is released in onPause, and the back key goes to the player first.
 * Follow taps call the presenter's attention methods, or open the login route when the user is not
 * logged in.
 */
package com.ixrerix.familydoctor.person.ui.news.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.LikeEvent;
import com.ixrerix.familydoctor.person.listener.NoDoubleClickListener;
import com.ixrerix.familydoctor.person.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.JZVideoPlayerStandard;
import com.ixrerix.familydoctor.person.view.stateview.StateView;

import org.greenrobot.eventbus.EventBus;

/**
 * @explain： 新闻视频详情页
 */

public class NewsVideoDetailActivity extends NewsDetailBaseActivity {
    /**
     * These view fields are assigned by NewsVideoDetailActivity_ViewBinding and set back to null
     * by its unbind, so they are only usable while bound.
     */
    JZVideoPlayerStandard mVideoPlayer;
    RelativeLayout rl_back;
    TextView tv_news_detail_author_title;
    TextView tv_news_detail_time;
    ImageView iv_news_title_icon;
    TextView tv_news_detail_follow;
    LinearLayout ll_news_detail_content;
    /**
     * Created in initData, so each retry replaces it; both share platforms in onShareClick use it
     * as their callback.
     */
    private CustomShareListener mCustomShareListener;
    /**
     * Wraps ll_news_detail_content and switches it between the loading, content, empty and retry
     * states.
     */
    StateView mNewsStateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs ll_news_detail_content to be non-null here, so the view binding must already have
        // run by the end of super.onCreate.
        mNewsStateView = StateView.inject(ll_news_detail_content);
        // The author row and the follow button read module: out of reach until onSuccess. The title
        // bar has the back button meanwhile.
        mNewsStateView.showLoading();
        setTitleVisibility(View.VISIBLE);
        initView();
        initListener();

        // Retry only calls initData again. onFailed shows the retry view only when no network is
        // available.
        mNewsStateView.setOnRetryClickListener(() -> {
            initData();
        });

    }

    private void initView() {
    }

    @Override
    protected int getViewContentViewId() {
        return R.layout.activity_news_video_detail;
    }


    @Override
    protected void initListener() {
        super.initListener();

        mVideoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE, View.GONE,
                View.VISIBLE, View.VISIBLE, View.GONE);
        mVideoPlayer.titleTextView.setVisibility(View.GONE);

        // NoDoubleClickListener filters repeated taps. The choice between cancelling and following
        // reads module.isAttention, but the button's look changes only through setVideoGZ, not in
        // this handler.
        tv_news_detail_follow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //如果没有登录跳到登录界面
                if (Config.isLogin) {
                    if (module.isAttention) {
                        mPresenter.userCancelAttention(module.authorId, 0, 1);
                    } else {
                        mPresenter.userAttention(module.authorId, 0, 1);
                    }
                } else {
                    // greenChannel makes ARouter skip its interceptors for this login navigation.
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A new listener on every initData call, including each retry from the StateView.
        mCustomShareListener = new CustomShareListener();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops and resets all players when the screen leaves the foreground; onResume does not
        // restart playback.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the key (for example by leaving
        // fullscreen); only otherwise does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onFinsh() {
    }

    @Override
    public void onFailed(int code, String errorText) {
        // An empty title with a visible title bar keeps the back button reachable on the error
        // screen.
        setTitle("");
        setTitleVisibility(View.VISIBLE);
        // With a network the server did answer, so an empty view is shown; without one, the retry
        // view is shown. For example, code 3 gives the empty view with the delete icon and the
        // server's errorText, while any other code keeps the default empty view.
        if (NetWorkUtils.isNetWorkAvailable(this)) {
            if (code == 3) {
                View emptyView = mNewsStateView.showEmpty();
                ImageView iv = emptyView.findViewById(R.id.iv_no_data);
                TextView tv = emptyView.findViewById(R.id.tv_view_no_data);
                iv.setBackgroundResource(R.drawable.content_delete_icon);
                tv.setText(errorText);

            } else {
                mNewsStateView.showEmpty();
            }

        } else {
            mNewsStateView.showRetry();
        }
    }

    /**
     * Reports the message as a toast only and leaves the StateView as it is.
     */
    @Override
    public void onFaild(String text) {
        ToastUtils.normal(text);
    }

    /**
     * Only onError does any work: it ends loading and, for QQ and the two WeChat platforms, shows
     * a toast saying the app is not installed.
     */
    private class CustomShareListener implements UMShareListener {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (share_media.name() == "WEIXIN_FAVORITE") {
            } else {
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST

                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE) {
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Runs for every failed share, before the platform filter, so loading always ends.
            endLoading();

            // The platforms listed here get no toast and no log. Among the others, only QQ, WEIXIN
            // and WEIXIN_CIRCLE get a toast, and every platform that passes logs the throwable's
            // message when one is present.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST

                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                if (share_media == SHARE_MEDIA.QQ) {
                    ToastUtils.normal("未安装QQ");
                } else if (share_media == SHARE_MEDIA.WEIXIN ||
                        share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToastUtils.normal("未安装微信");
                }

                if (throwable != null) {
                    Logger.d("throw:" + throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    }


    /**
     * Target of the debounced click on rl_back that the binding class wires up.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Target of the click on ll_news_info_account. It reads module.authorId, so it depends on
     * module having been filled.
     */
    public void goAuthor() {
        AuthorInfoActivity.start(mContext, module.authorId);
    }

    @Override
    public void onSuccess(News news) {
        super.onSuccess(news);
        setTitleVisibility(View.GONE);
        // The title bar is hidden because the content shows its own author row from here on.
        mNewsStateView.showContent();

        // news.content is handed to the player as its video source and news.title as its title.
        mVideoPlayer.setUp(news.content
                , news.title, 0);

        mVideoPlayer.llBottomTitle.setVisibility(View.GONE);
        // Width times 9, divided by 16 with integer division, for example 1080 px wide gives 9720
        // / 16 = 607 px.
        mVideoPlayer.getLayoutParams().height = ScreenUtils.getScreenWidth() * 9 / 16;
        // The same drawable serves as placeholder and error image, so the cover slot is never
        // blank while loading or after a failure.
        Glide.with(this).load(news.coverPicture)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.drawable.video_defalt_icon) // 显示占位图
                        .error(R.drawable.video_defalt_icon)//显示错误图
                )
                .into(mVideoPlayer.thumbImageView);

        //作者信息
        GlideUtil.loadCircleImage(mContext, iv_news_title_icon, module.authorPortraitPath, R.drawable.defalt_user_icon);
        tv_news_detail_author_title.setText(module.authorName);
        tv_news_detail_time.setText(module.publishTime);

        setVideoGZ(news);

        mHeaderView.setDetail(news, new NewsDetailHeaderView.NewsDetailListener() {

            @Override
            public void onLoadFinished() {
                // mStateView belongs to the base class and is separate from mNewsStateView, so it
                // may be null here.
                if (mStateView != null) {
                    mStateView.showContent();
                }
            }

            @Override
            public void onLikeClick(long id) {
                lastClickTime = System.currentTimeMillis();

                // wasLiked holds the state from before the toggle. The UI and the event update
                // first, and then wasLiked picks the matching request.
                boolean wasLiked = module.isLike;
                if (wasLiked) {
                    module.isLike = false;
                    // Clamps at zero: isLike true with likeAmount 0 gives 0, not -1.
                    module.likeAmount = (module.likeAmount - 1) >= 0 ? (module.likeAmount - 1) : 0;
                } else {
                    module.likeAmount += 1;
                    module.isLike = true;
                }

                mHeaderView.setVideoDZ(module);
                // A sticky post keeps the latest LikeEvent for subscribers that register after
                // this point.
                EventBus.getDefault().postSticky(new LikeEvent(module));

                if (wasLiked) {
                    mPresenter.userCancelTaste(id, "like", 0, 0);
                } else {
                    mPresenter.userTaste(id, "like", 0, 0);
                }

            }

            @Override
            public void onAttentionClick(String authorId) {

            }

            @Override
            public void onShareClick(int position) {
                // The shared link is NetModule.testUrl plus the page path and module.id; for
                // example id 42 ends in infomationDesc.html?id=42.
                UMWeb web = new UMWeb(NetModule.testUrl + "yzdj-api-app/infomationDesc.html?id=" + module.id);

                web.setTitle(module.title);
                web.setDescription(module.remark);

                // The cover URL gets a query that asks for an 80×60 thumbnail, not the full image.
                web.setThumb(new UMImage(NewsVideoDetailActivity.this
                        , module.coverPicture + "?imageView2/1/w/80/h/60/interlace/1"));

                // Position 1 shares to a WeChat chat and 2 to Moments; any other position shares
                // nothing.
                switch (position) {
                    case 1://分享到微信
                        new ShareAction(NewsVideoDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(mCustomShareListener)
                                .share();
                        break;

                    case 2://分享到朋友圈
                        new ShareAction(NewsVideoDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(mCustomShareListener)
                                .share();
                        break;
                }
            }
        });

    }

    /**
     * Sends the base class's attention refreshes to the video layout's follow button.
     */
    @Override
    protected void initGZ(News news) {
        setVideoGZ(news);
    }

    /**
     * The look follows the isAttention flag of the News passed in, while the click handler decides
     * from module.isAttention.
     */
    public void setVideoGZ(News news) {
        if (news.isAttention) {
            tv_news_detail_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
            tv_news_detail_follow.setText("已关注");
            tv_news_detail_follow.setTextColor(getResources().getColor(R.color.default_font_C0C0C0));
        } else {
            tv_news_detail_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
            tv_news_detail_follow.setText("关注");
            tv_news_detail_follow.setTextColor(getResources().getColor(R.color.default_green));
        }
    }
}
