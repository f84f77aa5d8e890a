package com.ixrerix.familydoctor.person.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixrerix.familydoctor.person.R;

import java.util.List;

/**
 * Drop-down list under a form row. It shows the caller's own list, so a list the caller fills
 * later is shown as it is at each showAsDropDown. Items are shown with toString().
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private final ArrayAdapter<T> mAdapter;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_spiner_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView listView = view.findViewById(R.id.lv_spiner);
        mAdapter = new ArrayAdapter<>(context, R.layout.layout_spiner_item, list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(clickListener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        mAdapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
    }
}
