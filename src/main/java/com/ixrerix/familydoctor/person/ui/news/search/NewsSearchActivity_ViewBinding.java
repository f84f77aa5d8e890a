/*
 * Butter Knife binding for NewsSearchActivity. The constructor looks up every @BindView field in
 * the source view and casts it to its declared type. It also attaches debounced click listeners
 * that call back, search and deleteHistory. The three clickable views are kept in fields so unbind
 * can detach their listeners. unbind nulls every bound field on the activity, removes those
 * listeners, and then lets BaseActivity_ViewBinding clear its own bindings. The superclass binding
 * always runs first in the constructor.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;
import com.ixrerix.familydoctor.person.view.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewsSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private NewsSearchActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener, one field per click
   * binding.
   */
  private View view2131296407;

  private View view2131297496;

  private View view2131296808;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be in the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
    // Base-class bindings are applied before this class adds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.btn_search_left, "field 'btn_search_left' and method 'back'");
    target.btn_search_left = Utils.castView(view, R.id.btn_search_left, "field 'btn_search_left'", ImageButton.class);
    view2131296407 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // findRequiredViewAsType looks up and casts in one step, failing if the view is missing or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_load_data = Utils.findRequiredViewAsType(source, R.id.rl_load_data, "field 'rl_load_data'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_actionbar_search, "field 'mSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_news, "field 'mTVSearch' and method 'search'");
    target.mTVSearch = Utils.castView(view, R.id.tv_search_news, "field 'mTVSearch'", TextView.class);
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.ll_news_search = Utils.findRequiredViewAsType(source, R.id.ll_news_search, "field 'll_news_search'", LinearLayout.class);
    target.ll_news_search_result = Utils.findRequiredViewAsType(source, R.id.ll_news_search_result, "field 'll_news_search_result'", LinearLayout.class);
    // The ids mOtherRecyclerView and mHistoryRecyclerView are bound as TagFlowLayout, holding the
    // hot tags and the history tags.
    target.mOtherTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mOtherRecyclerView, "field 'mOtherTagFlowLayout'", TagFlowLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mHistoryRecyclerView, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_news_histtory_delete, "field 'll_news_histtory_delete' and method 'deleteHistory'");
    target.ll_news_histtory_delete = Utils.castView(view, R.id.ll_news_histtory_delete, "field 'll_news_histtory_delete'", LinearLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteHistory();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_search_nodata = Utils.findRequiredViewAsType(source, R.id.tv_search_nodata, "field 'tv_search_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSearchActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_search_left = null;
    target.mRecyclerView = null;
    target.rl_load_data = null;
    target.toolbar = null;
    target.mSearch = null;
    target.mTVSearch = null;
    target.ll_news_search = null;
    target.ll_news_search_result = null;
    target.mOtherTagFlowLayout = null;
    target.mTagFlowLayout = null;
    target.ll_news_histtory_delete = null;
    target.mRefreshLayout = null;
    target.tv_search_nodata = null;

    // Listeners are removed so the clickable views no longer hold a reference to the activity
    // through their callbacks.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;

    // The superclass is unbound last, after this class has cleared everything it set.
    super.unbind();
  }
}
