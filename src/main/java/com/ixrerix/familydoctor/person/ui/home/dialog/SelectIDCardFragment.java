/*
 * Shows a full-width, top-anchored dialog listing four document types and reports the chosen one
 * over EventBus. onCreate builds the fixed IDCard list, onCreateView binds it to a vertical
 * RecyclerView through SelectIDCardAdapter, and onStart sizes the window. Tapping an entry
 * dismisses the dialog and posts that IDCard to the default EventBus; tapping the outer area only
 * dismisses.
 */
package com.ixrerix.familydoctor.person.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.IDCard;
import com.ixrerix.familydoctor.person.view.ListViewDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择证件的Fragment实现
 */
public class SelectIDCardFragment extends DialogFragment {

  private SelectIDCardAdapter mAdapter;
  private RecyclerView mRecyclerView;
  private List<IDCard> lists;

  public static void start(android.support.v4.app.FragmentManager manager) {
    new SelectIDCardFragment().show(manager, "fragment_bottom_dialog");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // STYLE_NO_FRAME removes the platform dialog frame, so only the inflated layout and
    // R.style.DialogStyle shape the window.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);

    //初始化数据
     lists = new ArrayList<>();
     //  身份证 、  护照、  户口簿、  其它证件
     lists.add(new IDCard("1","身份证"));
     lists.add(new IDCard("2","护照"));
     lists.add(new IDCard("3","户口簿"));
     // Keys are not positions: list order is display order, so index 3 holds the entry whose key
     // is "0".
     lists.add(new IDCard("0","其它证件"));
  }

  @Override
  public void onStart() {
    super.onStart();
    //初始化Dialog
    initDialog();
  }

  /**
   * 初始化Dialog
   */
  private void initDialog() {
    // Called from onStart because the dialog's window exists only after the dialog has been
    // created. Width is the full screen width and height fills the parent.
    Window window = getDialog().getWindow();
    //宽度设置
    window.setLayout(getResources().getDisplayMetrics().widthPixels,
                     ViewGroup.LayoutParams.MATCH_PARENT);
    window.setGravity(Gravity.TOP);//设置位置
    window.setWindowAnimations(R.style.DialogEmptyAnimation);//设置动画
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_select_idcard, container, false);
    // The window fills the screen height, so this outer view is the area that closes the dialog on
    // a tap.
    view.findViewById(R.id.view_search_outside).setOnClickListener(v -> dismiss());

    mRecyclerView = view.findViewById(R.id.mRecyclerView);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//列表样式
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity()));//分隔线

    mAdapter = new SelectIDCardAdapter(lists);
    // position indexes lists directly because the adapter wraps this same list; e.g. position 1
    // posts the IDCard with key "2".
    mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
      dismiss();
      EventBus.getDefault().post(lists.get(position));
    });
    mRecyclerView.setAdapter(mAdapter);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }
}
