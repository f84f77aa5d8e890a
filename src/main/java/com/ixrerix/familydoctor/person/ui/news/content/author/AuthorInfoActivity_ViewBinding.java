/*
 * Binds the activity's annotated view fields by id from a source view, by default the window's
 * decor view, and clears them again on unbind. Every lookup uses findRequiredViewAsType, so a
 * missing id or a wrong view type fails at bind time with the quoted field name in the message.
 * The parent binding runs first in the constructor and last in unbind.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

public class AuthorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthorInfoActivity target;

  @UiThread
  public AuthorInfoActivity_ViewBinding(AuthorInfoActivity target) {
    // Binding against the decor view only finds these ids once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorInfoActivity_ViewBinding(AuthorInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_news_authorinfo_back = Utils.findRequiredViewAsType(source, R.id.rl_news_authorinfo_back, "field 'rl_news_authorinfo_back'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.iv_news_author_title_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_author_title_icon, "field 'iv_news_author_title_icon'", ImageView.class);
    target.tv_news_author_title = Utils.findRequiredViewAsType(source, R.id.tv_news_author_title, "field 'tv_news_author_title'", TextView.class);
    target.ll_author_list = Utils.findRequiredViewAsType(source, R.id.ll_author_list, "field 'll_author_list'", LinearLayout.class);
    target.tv_news_authorinfo_follow = Utils.findRequiredViewAsType(source, R.id.tv_news_authorinfo_follow, "field 'tv_news_authorinfo_follow'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthorInfoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no view references after unbinding.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.rl_news_authorinfo_back = null;
    target.mLinearLayout = null;
    target.iv_news_author_title_icon = null;
    target.tv_news_author_title = null;
    target.ll_author_list = null;
    target.tv_news_authorinfo_follow = null;

    // Parent bindings are released only after this class's own fields.
    super.unbind();
  }
}
