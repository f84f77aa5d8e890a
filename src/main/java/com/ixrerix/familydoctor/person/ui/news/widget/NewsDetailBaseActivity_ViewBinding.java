package com.ixrerix.familydoctor.person.ui.news.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

public class NewsDetailBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsDetailBaseActivity target;

  @UiThread
  public NewsDetailBaseActivity_ViewBinding(NewsDetailBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailBaseActivity_ViewBinding(NewsDetailBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fl_news_detail_header = Utils.findRequiredViewAsType(source, R.id.fl_news_detail_header, "field 'fl_news_detail_header'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_news_detail_header = null;

    super.unbind();
  }
}
