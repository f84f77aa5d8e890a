/*
 * Binds share options into the same cell layout as SelectOtherShareAdapter, but checks each item's
 * tag first: an item tagged "TAG_FAVORITE" shows the umeng_socialize_wxcircle drawable and the
 * title "已收藏" whatever its own fields hold, and any other item shows its own image and title.
 */
package com.ixrerix.familydoctor.person.ui.home.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.ShareButtonBean;

import java.util.List;

/**
 * 具体选项Adapter
 */
public class SelectShareAdapter extends BaseQuickAdapter<ShareButtonBean, BaseViewHolder> {
    private Context mContext;

    public SelectShareAdapter(List<ShareButtonBean> data, Context context) {
        super(R.layout.item_home_pager_share_option, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareButtonBean item) {
        // equals is called on the constant, so a null tag falls through to the else branch instead
        // of throwing.
        if ("TAG_FAVORITE".equals(item.getTag())) {
            helper.setBackgroundRes(R.id.iv_image, R.drawable.umeng_socialize_wxcircle);
            helper.setText(R.id.tv_title, "已收藏");
        } else {
            helper.setBackgroundRes(R.id.iv_image, item.getImageRes());
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
