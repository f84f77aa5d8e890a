/*
 * Binds NewsVideoDetailActivity's views to its fields. The constructor first lets the base binding
 * run, then looks up each required view by id and assigns it to the activity. It wires debounced
 * clicks on rl_back to onViewClicked and on ll_news_info_account to goAuthor. unbind clears the
 * fields and both listeners, then unbinds the base.
 */
package com.ixrerix.familydoctor.person.ui.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.view.JZVideoPlayerStandard;

public class NewsVideoDetailActivity_ViewBinding extends NewsDetailBaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, and that is how a second unbind is detected.
   */
  private NewsVideoDetailActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View rlBackView;

  private View llNewsInfoAccountView;

  public NewsVideoDetailActivity_ViewBinding(NewsVideoDetailActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewsVideoDetailActivity_ViewBinding(final NewsVideoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JZVideoPlayerStandard.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing drops rapid repeat taps, so finish is not run twice from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_news_detail_author_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_author_title, "field 'tv_news_detail_author_title'", TextView.class);
    target.tv_news_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_time, "field 'tv_news_detail_time'", TextView.class);
    target.iv_news_title_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_title_icon, "field 'iv_news_title_icon'", ImageView.class);
    target.tv_news_detail_follow = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_follow, "field 'tv_news_detail_follow'", TextView.class);
    target.ll_news_detail_content = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_content, "field 'll_news_detail_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_news_info_account, "method 'goAuthor'");
    llNewsInfoAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAuthor();
      }
    });
  }

  @Override
  public void unbind() {
    NewsVideoDetailActivity target = this.target;
    // Calling unbind twice throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.rl_back = null;
    target.tv_news_detail_author_title = null;
    target.tv_news_detail_time = null;
    target.iv_news_title_icon = null;
    target.tv_news_detail_follow = null;
    target.ll_news_detail_content = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llNewsInfoAccountView.setOnClickListener(null);
    llNewsInfoAccountView = null;

    // Base bindings are cleared last, after this subclass's own fields and listeners.
    super.unbind();
  }
}
