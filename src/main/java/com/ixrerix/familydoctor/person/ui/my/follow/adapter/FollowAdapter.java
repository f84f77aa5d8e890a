/*
 * Binds each Attention record to a followed-user row. Tapping the row's follow button opens a
 * confirmation dialog; on confirm, the row's current position and the record's id go to the
 * hosting FollowActivity.
 */
package com.ixrerix.familydoctor.person.ui.my.follow.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.alert.UIAlertDialog;
import com.ixrerix.common.bean.Attention;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.my.follow.FollowActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<Attention, BaseViewHolder> {

    /**
     * Host activity, used both as the image-loading context and as the receiver of confirmed
     * unfollow requests.
     */
    private FollowActivity mContext;

    public FollowAdapter(List<Attention> data, FollowActivity context) {
        super(R.layout.layout_my_follow_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attention item) {
        helper.setText(R.id.tv_my_follow_title, item.nickName);
        helper.setText(R.id.tv_my_follow_des, item.remark);
        ImageView imageView = helper.getView(R.id.iv_my_follow_img);
        GlideUtil.loadCircleImage(mContext, imageView, item.portraitPath, R.drawable.defalt_user_icon);
        // 获取控件监听
        helper.getView(R.id.tv_my_follow_isfollow).setOnClickListener(v -> new UIAlertDialog.DividerIOSBuilder(mContext).setMessage("你确定要取消关注吗？").setPositiveButton("确定", (dialog, which) -> {
            // The position is read when the user confirms, not at bind time, so it reflects where
            // the row sits after earlier removals or inserts.
            mContext.onClickListener(helper.getAdapterPosition(), item.id);
        }).setNegativeButton("取消", (dialog, which) -> {

        }).create().show());
    }
}
