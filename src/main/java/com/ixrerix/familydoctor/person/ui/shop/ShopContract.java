/*
 * Pairs the presenter's load request with the view callback that receives the loaded Shop list.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import com.ixrerix.familydoctor.person.bean.Shop;

import java.util.List;

public class ShopContract {
    interface Presenter {
        void loadData();
    }

    interface BaseView {
        void loadData(List<Shop> list);
    }
}
