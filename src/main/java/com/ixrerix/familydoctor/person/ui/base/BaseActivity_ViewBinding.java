package com.ixrerix.familydoctor.person.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View view2131230900;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.ll_base_title = Utils.findRequiredViewAsType(source, R.id.ll_base_title, "field 'll_base_title'", LinearLayout.class);
    target.tv_base_title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tv_base_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'finish'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_base_title = null;
    target.tv_base_title = null;

    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
