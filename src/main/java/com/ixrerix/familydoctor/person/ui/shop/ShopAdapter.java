/*
 * Binds each Shop item into a grid cell: title, description, price and sold count go into text
 * views, and the image is loaded into a square view whose side is computed once in the
 * constructor.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.common.util.SizeUtils;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.Shop;
import com.ixrerix.familydoctor.person.utils.GlideUtil;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {
    private Context mContext;
    private int width;
    public ShopAdapter(List<Shop> data, Context context) {
        super(R.layout.layout_shop_item, data);
        this.mContext = context;
        // Half of the screen width left after removing 30dp, so two cells fit per row; e.g. a
        // 1080px screen with dp2px(30) = 90 gives (1080 - 90) / 2 = 495, with integer division
        // dropping any half pixel.
        this.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30))/2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop item) {
        //设置标题
        helper.setText(R.id.tv_shop_title, item.title);
        //设置描述
        helper.setText(R.id.tv_shop_des, item.des);
        //设置价格
        helper.setText(R.id.tv_shop_price, item.price);
        //设置已售多少
        helper.setText(R.id.tv_shop_num, item.num);
        //设置图片
        ImageView view = helper.getView(R.id.iv_shop_icon);
        GlideUtil.loadImageContext(mContext, view, item.image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Using the same value for both sides keeps the image square.
        params.width = params.height = width;
    }
}
