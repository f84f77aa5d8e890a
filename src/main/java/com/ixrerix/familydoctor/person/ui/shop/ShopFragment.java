/*
 * Shows shop items in a two-column grid. onCreate injects the presenter and passes this fragment
 * as the view through ShopModule. onCreateView binds the views, and onViewCreated sets up the
 * grid, the spacing and an adapter with no items. loadData() asks the presenter for items, and
 * loadData(list) replaces the adapter contents, so the adapter must exist before that callback
 * arrives.
 */
package com.ixrerix.familydoctor.person.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.Shop;
import com.ixrerix.familydoctor.person.ui.base.BaseAppFragment;
import com.ixrerix.familydoctor.person.view.GridSpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ShopFragment extends BaseAppFragment implements ShopContract.BaseView{
    @Inject
    ShopPresenter mPresenter;
    RecyclerView mRecyclerview;
    RefreshLayout mRefreshLayout;
    ShopAdapter mAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before mPresenter is used; ShopModule(this) makes this fragment the
        // BaseView the graph provides.
        DaggerShopComponent.builder()
                .appComponent(App.get().getAppComponent())
                .shopModule(new ShopModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, getResources().
                getDimensionPixelSize(R.dimen.gridSpacingItem_space_shop), true));
        // Starts with no data; items arrive later through loadData(list).
        mAdapter = new ShopAdapter(null, getContext());
        //动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        //前几项不执行动画
        mAdapter.setNotDoAnimationCount(3);
        // Passing false replays the scale-in animation whenever an item scrolls back into view,
        // not only the first time it is shown.
        mAdapter.isFirstOnly(false);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @Override
    public void loadData(List<Shop> list) {
        // Swaps the whole list rather than appending to it.
        mAdapter.replaceData(list);
    }
}
