/*
 * Binds HomeFragment's eight view fields by id from the inflated layout and clears them again on
 * unbind. Binding runs when the object is constructed, and unbind may run only once.
 */
package com.ixrerix.familydoctor.person.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrerix.banner.BGABanner;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.view.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup fails with an exception naming the field when the id is missing from source or the
   * view has another type, so a layout change that drops one of these ids fails at bind time
   * instead of at first use.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_main_depth, "field 'banner'", BGABanner.class);
    target.mFrameLayoutJTYS = Utils.findRequiredViewAsType(source, R.id.fl_home_card_jtys, "field 'mFrameLayoutJTYS'", FrameLayout.class);
    target.mFrameLayoutJKDA = Utils.findRequiredViewAsType(source, R.id.fl_home_card_jkda, "field 'mFrameLayoutJKDA'", FrameLayout.class);
    target.mFrameLayoutYMSJB = Utils.findRequiredViewAsType(source, R.id.fl_home_card_ymsjb, "field 'mFrameLayoutYMSJB'", FrameLayout.class);
    target.mFrameLayoutCJSJB = Utils.findRequiredViewAsType(source, R.id.fl_home_card_cjsjb, "field 'mFrameLayoutCJSJB'", FrameLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.rl_home_news_content = Utils.findRequiredViewAsType(source, R.id.rl_home_news_content, "field 'rl_home_news_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why HomeFragment null-checks
    // mRefreshLayout and mMarqueeView.
    target.mRefreshLayout = null;
    target.banner = null;
    target.mFrameLayoutJTYS = null;
    target.mFrameLayoutJKDA = null;
    target.mFrameLayoutYMSJB = null;
    target.mFrameLayoutCJSJB = null;
    target.mMarqueeView = null;
    target.rl_home_news_content = null;
  }
}
