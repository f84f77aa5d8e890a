/*
 * Finds MyMsgFragment's recycler view and content layout by id inside the given root view and
 * stores them in its fields. unbind nulls them and throws if it is called again.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.view.SwipeRecyclerView;

public class MyMsgFragment_ViewBinding implements Unbinder {
  private MyMsgFragment target;

  @UiThread
  public MyMsgFragment_ViewBinding(MyMsgFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another class; the quoted text names the field
    // in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rl_content = null;
  }
}
