/*
 * Wires RegistCodeActivity's views and click handlers from a root view. It fills the tip, code
 * input and resend fields, sends clicks on the resend view to sendCode and clicks on the
 * set-password view to setPassword, and undoes all of this in unbind.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

public class RegistCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistCodeActivity target;

  private View view2131297491;

  private View view2131297489;

  public RegistCodeActivity_ViewBinding(RegistCodeActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RegistCodeActivity_ViewBinding(final RegistCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so layout
    // mismatches show up when binding.
    target.tv_regist_code_tip = Utils.findRequiredViewAsType(source, R.id.tv_regist_code_tip, "field 'tv_regist_code_tip'", TextView.class);
    target.et_regist_phone_code = Utils.findRequiredViewAsType(source, R.id.et_regist_phone_code, "field 'et_regist_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_send_yzm, "field 'tv_regist_send_yzm' and method 'sendCode'");
    target.tv_regist_send_yzm = Utils.castView(view, R.id.tv_regist_send_yzm, "field 'tv_regist_send_yzm'", TextView.class);
    // Kept so that unbind can remove this listener.
    view2131297491 = view;
    // The debounced listener folds rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist__set_psw, "method 'setPassword'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPassword(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_regist_code_tip = null;
    target.et_regist_phone_code = null;
    target.tv_regist_send_yzm = null;

    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;

    super.unbind();
  }
}
