/*
 * Binds each ShareButtonBean to one grid cell, using its image resource as the icon background and
 * its title as the label with no tag check, so the favorite button built by SelectShareFragment
 * shows its own icon and text.
 */
package com.ixrerix.familydoctor.person.ui.home.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.ShareButtonBean;

import java.util.List;

public class SelectOtherShareAdapter extends BaseQuickAdapter<ShareButtonBean, BaseViewHolder> {
    private Context mContext;

    public SelectOtherShareAdapter(List<ShareButtonBean> data, Context context) {
        super(R.layout.item_home_pager_share_option, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareButtonBean item) {
        helper.setBackgroundRes(R.id.iv_image, item.getImageRes());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
