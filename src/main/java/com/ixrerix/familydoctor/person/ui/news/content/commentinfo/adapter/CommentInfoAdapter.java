/*
 * Binds each News.CommentListBean to one row of layout_news_comment_item, filling the avatar,
 * nickname, content and time views. The constructor is marked @Inject, so the dependency graph can
 * build the adapter.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.utils.GlideUtil;

import java.util.List;

import javax.inject.Inject;

public class CommentInfoAdapter extends BaseQuickAdapter<News.CommentListBean, BaseViewHolder> {

    @Inject
    public CommentInfoAdapter() {
        super(R.layout.layout_news_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, News.CommentListBean item) {
        // The avatar is loaded as a circle from commentPortraitPath, and defalt_user_icon is
        // passed to GlideUtil as the drawable argument.
        GlideUtil.loadCircleImage(helper.itemView.getContext(), helper.getView(R.id.iv_comment_icon), item.commentPortraitPath, R.drawable.defalt_user_icon);
        helper.setText(R.id.tv_comment_title, item.commentNickName);
        // A null or empty comment is shown as an empty string. Nickname and time are set without
        // that check.
        helper.setText(R.id.tv_comment_des, TextUtils.isEmpty(item.commentContent) ? "" : item.commentContent);
        helper.setText(R.id.tv_comment_time, item.commentCreateTime);
    }

    @Override
    public void setNewData(List<News.CommentListBean> data) {
        super.setNewData(data);
    }

}
