/*
 * Connects NewsDetailHeaderView's fields to views in its inflated layout. The constructor looks up
 * each view id under the source view and assigns the view, cast to its type, to the matching
 * field; unbind sets those fields back to null. ButterKnife.bind in the header finds this class
 * from the target's class name and passes the header as both target and source. Every lookup is
 * required, so the layout must contain each listed id with the stated view type.
 */
package com.ixrerix.familydoctor.person.ui.news.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;

public class NewsDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewsDetailHeaderView target;

  /**
   * Searches under the target itself, matching the bind(this, this) call in the header.
   */
  public NewsDetailHeaderView_ViewBinding(NewsDetailHeaderView target) {
    this(target, target);
  }

  public NewsDetailHeaderView_ViewBinding(NewsDetailHeaderView target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with the quoted field description if the id is
    // missing or the view has another class, so renaming an id or changing a view type in the
    // layout must be matched here.
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    // This field is read from id ll_news_detail_top, not from an id spelled like the field.
    target.ll_news_detail = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_top, "field 'll_news_detail'", LinearLayout.class);
    target.tv_news_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'tv_news_detail_title'", TextView.class);
    target.tv_news_detail_author_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_author_title, "field 'tv_news_detail_author_title'", TextView.class);
    target.tv_news_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_time, "field 'tv_news_detail_time'", TextView.class);
    target.iv_news_title_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_title_icon, "field 'iv_news_title_icon'", ImageView.class);
    target.iv_news_detail_dz = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_dz, "field 'iv_news_detail_dz'", ImageView.class);
    target.ll_news_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_bottom, "field 'll_news_detail_bottom'", LinearLayout.class);
    target.rl_news_detail_dz = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_dz, "field 'rl_news_detail_dz'", RelativeLayout.class);
    target.tv_news_detail_dz = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_dz, "field 'tv_news_detail_dz'", TextView.class);
    target.tv_news_detail_dz_tip = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_dz_tip, "field 'tv_news_detail_dz_tip'", TextView.class);
    target.tv_news_detail_follow = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_follow, "field 'tv_news_detail_follow'", TextView.class);
    target.rl_news_detail_gz = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_gz, "field 'rl_news_detail_gz'", RelativeLayout.class);
    target.tv_news_detail_video_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_video_title, "field 'tv_news_detail_video_title'", TextView.class);
    target.ll_news_detail_video_top = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_video_top, "field 'll_news_detail_video_top'", LinearLayout.class);
    target.ll_news_detail_video_dz = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_video_dz, "field 'll_news_detail_video_dz'", LinearLayout.class);
    target.iv_news_detail_video_dz = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_video_dz, "field 'iv_news_detail_video_dz'", ImageView.class);
    target.tv_news_detail_video_dz = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_video_dz, "field 'tv_news_detail_video_dz'", TextView.class);
    target.iv_news_detail_video_wx = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_video_wx, "field 'iv_news_detail_video_wx'", ImageView.class);
    target.iv_news_detail_video_wx_circle = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_video_wx_circle, "field 'iv_news_detail_video_wx_circle'", ImageView.class);
    target.ll_news_info_account = Utils.findRequiredViewAsType(source, R.id.ll_news_info_account, "field 'll_news_info_account'", LinearLayout.class);
    target.tv_news_detail_ly = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_ly, "field 'tv_news_detail_ly'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailHeaderView target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // After this every bound field on the header is null, so header methods that touch these views
    // must not run after unbind.
    target.mWvContent = null;
    target.ll_news_detail = null;
    target.tv_news_detail_title = null;
    target.tv_news_detail_author_title = null;
    target.tv_news_detail_time = null;
    target.iv_news_title_icon = null;
    target.iv_news_detail_dz = null;
    target.ll_news_detail_bottom = null;
    target.rl_news_detail_dz = null;
    target.tv_news_detail_dz = null;
    target.tv_news_detail_dz_tip = null;
    target.tv_news_detail_follow = null;
    target.rl_news_detail_gz = null;
    target.tv_news_detail_video_title = null;
    target.ll_news_detail_video_top = null;
    target.ll_news_detail_video_dz = null;
    target.iv_news_detail_video_dz = null;
    target.tv_news_detail_video_dz = null;
    target.iv_news_detail_video_wx = null;
    target.iv_news_detail_video_wx_circle = null;
    target.ll_news_info_account = null;
    target.tv_news_detail_ly = null;
  }
}
