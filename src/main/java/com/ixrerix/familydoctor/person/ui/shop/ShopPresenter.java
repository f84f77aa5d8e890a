/*
 * Supplies the shop screen with a list of products. The view calls loadData, which builds an
 * in-memory list of Shop items from literal values and hands the whole list back through the
 * view's own loadData callback in a single call. The view is passed in at construction, so it must
 * exist before any loading happens. No network request is made and nothing is read from
 * preferences during loading; the injected services are stored, but the data comes only from the
 * method body.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.familydoctor.person.bean.Shop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter side of the shop contract: it receives the view at construction and pushes results to
 * it, so the view never pulls data directly from this class.
 */
public class ShopPresenter implements ShopContract.Presenter {

    /**
     * Context is supplied by the injector and kept for as long as the presenter lives.
     */
    private Context mContext;
    private ApiService apiService;
    /**
     * Single target for results; it must be non-null when loadData runs, because the list is
     * passed to it with no check, and a null view would throw at the final call.
     */
    private ShopContract.BaseView mBaseView;
    /**
     * The injector calls this constructor with the four bound dependencies; it only stores
     * references, so creating the presenter starts no loading, and loadData must be called
     * separately.
     */
    @Inject
    public ShopPresenter(ShopContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil){
        // Stored so later loading code can reach the API; the current loadData does not read it.
        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;

    }
    /**
     * Builds a new list on every call rather than appending to a kept one, so two calls give the
     * view two separate lists of the same items; how the view merges or replaces them is decided
     * by its loadData.
     */
    @Override
    public void loadData() {
        // ArrayList keeps insertion order, so the view receives the entries in exactly the order
        // they are added below.
        List<Shop> list = new ArrayList<>();
        // Each Shop is built from five strings: an image URL followed by four text values. The
        // fourth value is the digit string 199 rather than a numeric type, so any code that sorts
        // or sums these items must parse it first.
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        // Every entry so far repeats the same arguments, so the items can't be told apart by
        // content; anything in the view that depends on distinct items, such as diffing by
        // equality, will depend on how Shop defines equals.
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        // The number of items is fixed by these lines alone, with no paging or limit, so adding or
        // removing a line directly changes how many rows the view gets.
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        // Entries are added one at a time instead of in a loop, so changing one field for all
        // items means editing every line in turn.
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        // Last of 27 entries; the list is complete only after this line, and nothing reaches the
        // view until the whole list is built.
        list.add(new Shop("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536753520125&di=0b638f57dc70a928f21e90c00aafb9e4&imgtype=0&src=http%3A%2F%2Fimg11.weikeimg.com%2Fdata%2Fuploads%2F2015%2F03%2F31%2F1089861007551a3348f1de0.jpg","稳捷血糖仪家用医用倍优型","血糖仪+50片血糖试纸","199","1.8万人付款"));
        // Delivered on the calling thread because nothing here is asynchronous, so the view's
        // loadData runs and finishes before this method returns.
        mBaseView.loadData(list);
    }




}
