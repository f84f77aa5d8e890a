/*
 * Header for a news detail screen: it inflates its layout, binds child views through ButterKnife,
 * and fills them from a News in setDetail. setDetail picks a long-article layout or a video layout
 * by infoType. For long articles, the HTML content is wrapped in a page and loaded into the
 * WebView; when the page finishes, a script hooks every image to the JavaScript bridge and the
 * listener is told loading is done. Click handlers pass follow, like and share actions to the
 * NewsDetailListener. setLongArticleDZ, setLongArticleGZ and setVideoDZ can be called again later
 * to refresh like and follow state from an updated News.
 */
package com.ixrerix.familydoctor.person.ui.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.listener.NoDoubleClickListener;
import com.ixrerix.familydoctor.person.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.UserDataUtil;

public class NewsDetailHeaderView extends FrameLayout {
    /**
     * Name under which the image bridge object is exposed to page scripts; the script in addJs
     * calls window.YZDJ.openImg and window.YZDJ.getImgArray, so the two names must stay identical.
     */
    private static final String JS_INTERFACE_NAME = "YZDJ";

    /**
     * Fields are package-private so the binding class in the same package can assign them; they
     * stay null until initView has run ButterKnife.bind.
     */
    WebView mWvContent;

    LinearLayout ll_news_detail;
    TextView tv_news_detail_title;
    TextView tv_news_detail_author_title;
    TextView tv_news_detail_time;
    ImageView iv_news_title_icon;
    ImageView iv_news_detail_dz;
    LinearLayout ll_news_detail_bottom;
    RelativeLayout rl_news_detail_dz;
    TextView tv_news_detail_dz;
    TextView tv_news_detail_dz_tip;
    TextView tv_news_detail_follow;
    RelativeLayout rl_news_detail_gz;
    TextView tv_news_detail_video_title;
    LinearLayout ll_news_detail_video_top;
    LinearLayout ll_news_detail_video_dz;
    ImageView iv_news_detail_video_dz;
    TextView tv_news_detail_video_dz;
    ImageView iv_news_detail_video_wx;
    ImageView iv_news_detail_video_wx_circle;
    LinearLayout ll_news_info_account;
    TextView tv_news_detail_ly;

    private Context mContext;

    /**
     * Holds the listener from the latest setDetail call; the page-finished callback reads this
     * field, so a later setDetail changes who is told about load completion.
     */
    private NewsDetailListener mWebListener;

    public NewsDetailHeaderView(Context context) {
        this(context, null);
    }

    public NewsDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so the layout is inflated and bound once whichever constructor
     * is used.
     */
    public NewsDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates with this FrameLayout as parent; binding must come after so the views it looks
        // up are already in the hierarchy.
        inflate(getContext(), R.layout.news_header_detail, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Sets the article like count and the liked styling; can be called again with an updated News
     * after a like changes.
     */
    public void setLongArticleDZ(News news) {
        tv_news_detail_dz.setText(UserDataUtil.toBigNumberString(true, news.likeAmount));
        setLike(news.isLike);
    }

    /**
     * Switches the follow button between two looks: isAttention true gives the grey followed
     * style, false the green prompt style.
     */
    public void setLongArticleGZ(News news) {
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

    public void setVideoDZ(News news) {
        tv_news_detail_video_dz.setText(UserDataUtil.toBigNumberString(true, news.likeAmount));
        setVideoLike(news.isLike);
    }

    /**
     * Only "longArticle" and "video" are handled; any other infoType leaves the views as inflated,
     * sets no click handlers and never calls onLoadFinished.
     */
    public void setDetail(final News news, final NewsDetailListener listener) {
        mWebListener = listener;
        String type = news.infoType;
        if ("longArticle".equals(type)) {
            setLongArticleDZ(news);
            setLongArticleGZ(news);
            rl_news_detail_gz.setVisibility(VISIBLE);
            ll_news_detail_bottom.setVisibility(VISIBLE);


            // Hides the video-only header so only one of the two layouts shows.
            tv_news_detail_video_title.setVisibility(GONE);
            ll_news_detail_video_top.setVisibility(GONE);

            tv_news_detail_title.setVisibility(VISIBLE);
            mWvContent.setVisibility(VISIBLE);
            tv_news_detail_title.setText(news.title);
            tv_news_detail_ly.setText(TextUtils.isEmpty(news.responsibilityStatement) ? "" : news.responsibilityStatement);
            // For empty content the WebView is hidden, but the page below is still built and
            // loaded.
            if (TextUtils.isEmpty(news.content)) {
                mWvContent.setVisibility(GONE);
            }
            // JavaScript must be on for the script injected in addJs to run, and the bridge is
            // registered before loadDataWithBaseURL so the loaded page can reach it.
            mWvContent.getSettings().setJavaScriptEnabled(true);
            mWvContent.addJavascriptInterface(new ShowPicRelation(mContext), JS_INTERFACE_NAME);
            // The wrapper sets a device-width viewport and forces every img to full width with
            // automatic height, so article images fit the screen whatever sizes the content gives
            // them.
            String info = "<!DOCTYPE HTML html>\n" +
                    "<head><meta charset=\"utf-8\"/>\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<style> \n" +
                    "img{width:100%!important;height:auto!important}\n" +
                    " </style>" +
                    news.content + "</body></html>";
            mWvContent.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null);
            mWvContent.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Image hooks are added only once the page has finished, when the img elements
                    // exist in the document.
                    addJs(view);
                    if (mWebListener != null) {
                        mWebListener.onLoadFinished();
                    }
                }
            });


            // Follow sends the author id and like sends the news id; both go to the listener
            // argument, not the mWebListener field.
            tv_news_detail_follow.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    listener.onAttentionClick(news.authorId);
                }
            });
            rl_news_detail_dz.setOnClickListener(v -> {
                listener.onLikeClick(news.id);
            });
            // Tapping the author area opens the author page directly instead of going through the
            // listener.
            ll_news_info_account.setOnClickListener(v -> {
                AuthorInfoActivity.start(mContext, news.authorId);
            });

            GlideUtil.loadCircleImage(mContext, iv_news_title_icon, news.authorPortraitPath, R.drawable.defalt_user_icon);
            tv_news_detail_author_title.setText(news.authorName);
            tv_news_detail_time.setText(news.publishTime);
        } else if ("video".equals(type)) {
            setVideoDZ(news);

            tv_news_detail_title.setVisibility(GONE);
            rl_news_detail_gz.setVisibility(GONE);
            ll_news_detail_bottom.setVisibility(GONE);
            mWvContent.setVisibility(GONE);

            tv_news_detail_video_title.setVisibility(VISIBLE);
            ll_news_detail_video_top.setVisibility(VISIBLE);
            tv_news_detail_video_title.setText(news.title);


            // The two share buttons send type 1 and type 2; the listener decides what each code
            // means.
            iv_news_detail_video_wx.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(1);
                }
            });
            iv_news_detail_video_wx_circle.setOnClickListener(v -> {
                listener.onShareClick(2);
            });
            ll_news_detail_video_dz.setOnClickListener(v -> {
                listener.onLikeClick(news.id);
            });

            if (mWebListener != null) {
                mWebListener.onLoadFinished();
            }
        }
    }

    /**
     * Builds a one-shot script that walks every img element, makes each click pass its src to
     * openImg, and joins all srcs with a trailing semicolon before passing the list to
     * getImgArray. For example, images with srcs A and B give "A;B;". Loading it as a javascript:
     * URL runs it in the current page.
     */
    private void addJs(WebView webView) {
        String js = "javascript:(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "" +
                "for(var i=0;i<imgs.length;i++){" +
                "var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){" +
                "window.YZDJ.openImg(this.src);" +
                "}" +
                "}" +
                "window.YZDJ.getImgArray(imgList);" +
                "})()";
        webView.loadUrl(js);
    }

    /**
     * The liked state changes the background, icon, count colour and tip text together; the
     * unliked branch restores the default set.
     */
    private void setLike(boolean liked) {
        if (liked) {
            rl_news_detail_dz.setBackgroundResource(R.drawable.bg_news_detail_dz_click);
            iv_news_detail_dz.setBackgroundResource(R.drawable.news_detail_dz_icon_click);
            tv_news_detail_dz.setTextColor(getResources().getColor(R.color.default_font_F1B40C));
            tv_news_detail_dz_tip.setText("谢谢您的鼓励");
        } else {
            rl_news_detail_dz.setBackgroundResource(R.drawable.bg_news_detail_dz);
            iv_news_detail_dz.setBackgroundResource(R.drawable.news_detail_dz_icon);
            tv_news_detail_dz.setTextColor(getResources().getColor(R.color.default_fontHintColor));
            tv_news_detail_dz_tip.setText("好文章，需要你的鼓励");
        }
    }

    /**
     * The video layout only swaps the icon; setVideoDZ sets the count text separately.
     */
    private void setVideoLike(boolean liked) {
        if (liked) {
            iv_news_detail_video_dz.setBackgroundResource(R.drawable.dianzan_click);
        } else {
            iv_news_detail_video_dz.setBackgroundResource(R.drawable.dianzan_icon);
        }
    }

    /**
     * Callbacks from the header to its host: onAttentionClick gets an author id, onLikeClick a
     * news id, onShareClick the button code, and onLoadFinished signals that the header content is
     * ready.
     */
    public interface NewsDetailListener {
        void onAttentionClick(String id);

        void onLikeClick(long id);

        void onShareClick(int type);

        void onLoadFinished();
    }

}
