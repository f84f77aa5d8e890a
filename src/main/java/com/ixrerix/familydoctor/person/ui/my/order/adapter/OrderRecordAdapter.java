package com.ixrerix.familydoctor.person.ui.my.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.OrderRecord;
import com.ixrerix.familydoctor.person.utils.GlideUtil;

import java.util.List;

/**
 * One order per row: number, goods picture, name, spec and price.
 */
public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecord, BaseViewHolder> {

    public OrderRecordAdapter(List<OrderRecord> data, Context context) {
        super(R.layout.layout_my_order_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecord item) {
        helper.setText(R.id.tv_my_order_no, "订单号：" + item.orderNo);
        helper.setText(R.id.tv_my_order_name, item.name);
        helper.setText(R.id.tv_my_order_spec, item.spec);
        helper.setText(R.id.tv_my_order_price, "¥" + item.price);
        ImageView imageView = helper.getView(R.id.iv_my_order_img);
        GlideUtil.loadImageContext(mContext, imageView, item.image, R.drawable.news_item_cover_placeholder,
                R.drawable.news_item_cover_placeholder);
    }
}
