package com.ixrerix.familydoctor.person.ui.test.xt.add;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

/**
 * Binds the form's views to the activity's fields. The handlers (addCLRQ, addCLSJ, addQYWZ,
 * selectND, addRecord) are wired by android:onClick in the layout.
 */
public class AddBloodSugarRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBloodSugarRecordActivity target;

  public AddBloodSugarRecordActivity_ViewBinding(AddBloodSugarRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBloodSugarRecordActivity_ViewBinding(AddBloodSugarRecordActivity target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_add_bsr_nd = Utils.findRequiredViewAsType(source, R.id.et_add_bsr_nd, "field 'et_add_bsr_nd'", EditText.class);
    target.iv_add_bsr_qywz = Utils.findRequiredViewAsType(source, R.id.iv_add_bsr_qywz, "field 'iv_add_bsr_qywz'", ImageView.class);
    target.iv_add_bsr_nddw = Utils.findRequiredViewAsType(source, R.id.iv_add_bsr_nddw, "field 'iv_add_bsr_nddw'", ImageView.class);
    target.ll_add_bsr_nddw = Utils.findRequiredViewAsType(source, R.id.ll_add_bsr_nddw, "field 'll_add_bsr_nddw'", LinearLayout.class);
    target.tv_add_bsr_qywz = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_qywz, "field 'tv_add_bsr_qywz'", TextView.class);
    target.tv_add_bsr_nddw = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_nddw, "field 'tv_add_bsr_nddw'", TextView.class);
    target.tv_add_bsr_clrq = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_clrq, "field 'tv_add_bsr_clrq'", TextView.class);
    target.tv_add_bsr_clsj = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_clsj, "field 'tv_add_bsr_clsj'", TextView.class);
    target.rl_add_bsr_qywz = Utils.findRequiredViewAsType(source, R.id.rl_add_bsr_qywz, "field 'rl_add_bsr_qywz'", RelativeLayout.class);
    target.rl_add_bsr_nd = Utils.findRequiredViewAsType(source, R.id.rl_add_bsr_nd, "field 'rl_add_bsr_nd'", RelativeLayout.class);
    target.rl_add_bsr_clrq = Utils.findRequiredViewAsType(source, R.id.rl_add_bsr_clrq, "field 'rl_add_bsr_clrq'", RelativeLayout.class);
    target.rl_add_bsr_clsj = Utils.findRequiredViewAsType(source, R.id.rl_add_bsr_clsj, "field 'rl_add_bsr_clsj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddBloodSugarRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_add_bsr_nd = null;
    target.iv_add_bsr_qywz = null;
    target.iv_add_bsr_nddw = null;
    target.ll_add_bsr_nddw = null;
    target.tv_add_bsr_qywz = null;
    target.tv_add_bsr_nddw = null;
    target.tv_add_bsr_clrq = null;
    target.tv_add_bsr_clsj = null;
    target.rl_add_bsr_qywz = null;
    target.rl_add_bsr_nd = null;
    target.rl_add_bsr_clrq = null;
    target.rl_add_bsr_clsj = null;

    super.unbind();
  }
}
