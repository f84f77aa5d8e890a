package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;

public class BindFamilyDoctorActivity_ViewBinding implements Unbinder {
  private BindFamilyDoctorActivity target;

  private View viewZjlx;

  private View viewGetCode;

  private View viewBind;

  @UiThread
  public BindFamilyDoctorActivity_ViewBinding(BindFamilyDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindFamilyDoctorActivity_ViewBinding(final BindFamilyDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_family_zjlx = Utils.findRequiredViewAsType(source, R.id.rl_family_zjlx, "field 'rl_family_zjlx'", RelativeLayout.class);
    target.et_bind_family_zjhm = Utils.findRequiredViewAsType(source, R.id.et_bind_family_zjhm, "field 'et_bind_family_zjhm'", TextView.class);
    target.et_bind_family_mobile = Utils.findRequiredViewAsType(source, R.id.et_bind_family_mobile, "field 'et_bind_family_mobile'", EditText.class);
    target.et_bind_family_username = Utils.findRequiredViewAsType(source, R.id.et_bind_family_username, "field 'et_bind_family_username'", EditText.class);
    target.et_bind_family_code = Utils.findRequiredViewAsType(source, R.id.et_bind_family_code, "field 'et_bind_family_code'", EditText.class);
    target.iv_bind_family_icon = Utils.findRequiredViewAsType(source, R.id.iv_bind_family_icon, "field 'iv_bind_family_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_family_zjlx, "field 'tv_bind_family_zjlx' and method 'selectZJLX'");
    target.tv_bind_family_zjlx = Utils.castView(view, R.id.tv_bind_family_zjlx, "field 'tv_bind_family_zjlx'", TextView.class);
    viewZjlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZJLX();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_family_get_code, "field 'tv_bind_family_get_code' and method 'getPhoneCode'");
    target.tv_bind_family_get_code = Utils.castView(view, R.id.tv_bind_family_get_code, "field 'tv_bind_family_get_code'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoneCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind_family, "method 'bindFamily'");
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindFamily();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindFamilyDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_family_zjlx = null;
    target.et_bind_family_zjhm = null;
    target.et_bind_family_mobile = null;
    target.et_bind_family_username = null;
    target.et_bind_family_code = null;
    target.iv_bind_family_icon = null;
    target.tv_bind_family_zjlx = null;
    target.tv_bind_family_get_code = null;

    viewZjlx.setOnClickListener(null);
    viewZjlx = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
