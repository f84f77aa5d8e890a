/*
 * Finds the fragment's list, refresh layout, tip view and content container by id in the inflated
 * view and stores them in its fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if a view is missing or has another type, naming the field in the
 * message.
 */
package com.ixrerix.familydoctor.person.ui.news.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.view.LoadFailedView;

public class NewsContentFragment_ViewBinding implements Unbinder {
    private NewsContentFragment target;

    public NewsContentFragment_ViewBinding(NewsContentFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", LoadFailedView.class);
        target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.mFragmentContent, "field 'mFragmentContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewsContentFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mTipView = null;
        target.mFragmentContent = null;
    }
}
