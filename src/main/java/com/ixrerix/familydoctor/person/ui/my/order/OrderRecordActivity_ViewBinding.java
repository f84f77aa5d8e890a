/*
 * Finds the order screen's list, loading layout and toolbar by id in a view tree and stores them
 * in the activity's fields; unbind clears the three fields and the stored target.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

/**
 * Desc: 我的 - 更多 - 我的订单
 */

public class OrderRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderRecordActivity target;


    @UiThread
    public OrderRecordActivity_ViewBinding(OrderRecordActivity target) {
        // Searches from the window's decor view, so all three views must be in the activity's
        // layout by then.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRecordActivity_ViewBinding(OrderRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, with the field
        // name in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_load_data = Utils.findRequiredViewAsType(source, R.id.rl_load_data, "field 'rl_load_data'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    @Override
    public void unbind() {
        OrderRecordActivity target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.rl_load_data = null;
        target.toolbar = null;

        super.unbind();
    }
}
