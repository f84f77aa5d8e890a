/*
 * Binds news rows for a multi-type list. convert first fills the author and comment count that
 * both layouts share, then branches on the item type for the article or video parts. Which buttons
 * show depends on whether the host has set a child-click listener and, for video rows, on the
 * rowActions flag. Clicks on the buttons reach that listener, which decides what they do.
 */
package com.ixrerix.familydoctor.person.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.MultipleItem;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.UserDataUtil;
import com.ixrerix.familydoctor.person.view.JZVideoPlayerStandard;

import java.util.List;

/**
 * News rows of the home page, the news channels, the search results and an author's page.
 * Item type TYPE_ARTICLE is an article row (title, cover, author, comments, time), TYPE_VIDEO a
 * video row (player with cover, author and follow button, like, comments, share). Both rows have
 * the "not interested" button iv_news_item_delete.
 */
public class ItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Must equal the itemType stored in each MultipleItem; the constructor maps each value to its
     * row layout.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;
    /** False on the home page, which acts only on "not interested": its video rows hide follow, like and share. */
    public boolean rowActions = true;

    public ItemAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(TYPE_ARTICLE, R.layout.layout_news_item_article);
        addItemType(TYPE_VIDEO, R.layout.layout_news_item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        News news = item.getContent();
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_news_item_author, news.authorName);
        // A null comment list counts as none, so the row reads 0评论.
        int comments = news.commentList == null ? 0 : news.commentList.size();
        helper.setText(R.id.tv_news_item_comment, comments + "评论");
        // A list with no child-click listener (search, author, collections) acts on none of the buttons.
        boolean acts = getOnItemChildClickListener() != null;
        // setGone(id, true) shows the view and false removes it from the layout, so the delete
        // button shows only when a listener exists.
        helper.setGone(R.id.iv_news_item_delete, acts);
        // Registered on every bind because rows are recycled. A click reaches the adapter's
        // child-click listener with this view's id and the row position.
        helper.addOnClickListener(R.id.iv_news_item_delete);
        switch (item.getItemType()) {
            case TYPE_ARTICLE:
                helper.setText(R.id.tv_news_item_title, news.title);
                helper.setText(R.id.tv_news_item_time, news.publishTime);
                ImageView cover = helper.getView(R.id.iv_news_item_cover);
                // With no cover URL the image is removed. The else branch makes it visible again
                // because a recycled row may have been hidden earlier.
                if (TextUtils.isEmpty(news.coverPicture)) {
                    cover.setVisibility(View.GONE);
                } else {
                    cover.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageContext(context, cover, news.coverPicture,
                            R.drawable.news_item_cover_placeholder, R.drawable.news_item_cover_placeholder);
                }
                break;
            case TYPE_VIDEO:
                JZVideoPlayerStandard player = helper.getView(R.id.videoplayer);
                // The news content field is passed as the video source, and the player runs in
                // list mode.
                player.setUp(news.content, news.title, Jzvd.SCREEN_WINDOW_LIST);
                player.llBottomTitle.setVisibility(View.GONE);
                GlideUtil.loadImageContext(context, player.thumbImageView, news.coverPicture,
                        R.drawable.news_item_cover_placeholder, R.drawable.news_item_cover_placeholder);

                ImageView authorIcon = helper.getView(R.id.iv_news_item_author_icon);
                GlideUtil.loadCircleImage(context, authorIcon, news.authorPortraitPath, R.drawable.news_item_author_placeholder);

                TextView follow = helper.getView(R.id.tv_news_follow);
                // Each branch sets text, background and color together, so a recycled row carries
                // nothing of the other state.
                if (news.isAttention) {
                    follow.setText("已关注");
                    follow.setBackgroundResource(R.drawable.bg_news_item_followed);
                    follow.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                } else {
                    follow.setText("关注");
                    follow.setBackgroundResource(R.drawable.bg_news_item_follow);
                    follow.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }

                helper.setImageResource(R.id.iv_home_news_dianzan,
                        news.isLike ? R.drawable.news_item_like_on : R.drawable.news_item_like_off);
                // An empty formatted count shows the label 点赞 in place of a number.
                String likes = UserDataUtil.toBigNumberString(false, news.likeAmount);
                helper.setText(R.id.tv_home_news_dianzan, TextUtils.isEmpty(likes) ? "点赞" : likes);

                // Follow, like and share show only when both conditions hold. For example, the
                // home page has a listener but rowActions false, so it shows delete alone.
                helper.setGone(R.id.tv_news_follow, acts && rowActions).setGone(R.id.rl_home_news_dianzan, acts && rowActions)
                        .setGone(R.id.rl_home_news_fenxiang, acts && rowActions);
                // Listeners are added even while these views are hidden; a gone view receives no
                // clicks.
                helper.addOnClickListener(R.id.rl_home_news_dianzan);
                helper.addOnClickListener(R.id.rl_home_news_fenxiang);
                helper.addOnClickListener(R.id.tv_news_follow);
                break;
        }
    }
}
