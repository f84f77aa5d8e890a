/*
 * Shows the user's order records in a vertical list. onCreate builds the Dagger component to
 * inject the presenter, sets up the list with an empty adapter, shows a loading view and asks the
 * presenter for records. The presenter answers through loadRecord, which hides the loading view
 * and hands the records to the adapter. This activity is both the view the presenter calls back
 * and the object passed into the module.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.OrderRecord;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.my.order.adapter.OrderRecordAdapter;
import com.ixrerix.familydoctor.person.view.ListViewDecoration;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Desc: 我的 - 更多 - 我的订单
 */

public class OrderRecordActivity extends BaseActivity implements OrderRecordContract.BaseView {

    @Inject
    OrderRecordPresenter mPresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_load_data)
    RelativeLayout rl_load_data;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private OrderRecordAdapter mAdapter;
    private List<OrderRecord> orderRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before mPresenter.loadRecord below; the module is given this
        // activity so the presenter can call back into it.
        DaggerOrderRecordComponent.builder()
                .appComponent(App.get().getAppComponent())
                .orderRecordModule(new OrderRecordModule(this))
                .build()
                .inject(this);
        toolbar.setNavigationOnClickListener(view -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext));
        // Starts with no data; rows appear only once loadRecord replaces the data.
        mAdapter = new OrderRecordAdapter(null, mContext);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The scale-in animation is skipped for the first three items, and isFirstOnly(false) lets
        // it play each time a row comes into view rather than only the first time.
        mAdapter.setNotDoAnimationCount(3);
        mAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mAdapter);
        rl_load_data.setVisibility(View.VISIBLE);
        mPresenter.loadRecord();
    }

    @Override
    public void loadRecord(List<OrderRecord> records) {
        orderRecords = records;
        rl_load_data.setVisibility(View.GONE);
        mAdapter.replaceData(orderRecords);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_order;
    }
}
