/*
 * Builds the order list for the order screen and delivers it to the view through the BaseView
 * callback. The constructor keeps the view, a Context and an ApiService supplied by Dagger.
 * loadRecord fills a new list with eight identical OrderRecord entries and passes it to the view's
 * loadRecord on the calling thread.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.familydoctor.person.bean.OrderRecord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderRecordPresenter implements OrderRecordContract.Presenter {

    private Context mContext;
    private OrderRecordContract.BaseView mBaseView;
    private ApiService apiService;

    @Inject
    public OrderRecordPresenter(OrderRecordContract.BaseView baseView, Context context, ApiService service, PerferencesUtil util) {

        this.apiService = service;
        this.mContext = context;
        this.mBaseView = baseView;
    }

    @Override
    public void loadRecord() {
        List<OrderRecord> listDatas = new ArrayList<>();

        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));
        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));
        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));
        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));
        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));
        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));
        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));
        listDatas.add(new OrderRecord("133293849382", "YBS血糖试纸", "100张/盒", "http://photo.3761.com/pictures/2015-11/82_1446533470.jpg", "99"));

        // The callback runs before this method returns, so in OrderRecordActivity.onCreate the
        // loading view is hidden and the rows are set before onCreate finishes.
        mBaseView.loadRecord(listDatas);
    }
}
