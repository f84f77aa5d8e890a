/*
 * Butter Knife binding that finds mLinearLayout in the activity's view tree and clears it on
 * unbind. The base class binding runs first for inherited fields.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

public class ServicePRecordInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServicePRecordInfoActivity target;

  public ServicePRecordInfoActivity_ViewBinding(ServicePRecordInfoActivity target) {
    // With no view given, it searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ServicePRecordInfoActivity_ViewBinding(ServicePRecordInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServicePRecordInfoActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;

    super.unbind();
  }
}
