/*
 * Binds an AboutActivity to its views after the base class binding has run. It fills the
 * activity's view fields and makes the rl_about_jcgx and rl_about_bzyfk rows call jcgx and bzyfk
 * through debounced listeners. unbind clears these fields and listeners first and then hands over
 * to the base class. A second unbind call throws.
 */
package com.ixrerix.familydoctor.person.ui.my.about;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AboutActivity target;

	private View rlAboutJcgxView;
	private View rlAboutBzyfkView;

	public AboutActivity_ViewBinding(AboutActivity target) {
		// Uses the window's decor view as the search root, so the activity's content must already
		// be set when this is called.
		this(target, target.getWindow().getDecorView());
	}

	public AboutActivity_ViewBinding(final AboutActivity target, View source) {
		// The binding for BaseActivity runs first, so its views are bound before the ones below.
		super(target, source);

		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tv_about_update_version = Utils.findRequiredViewAsType(source, R.id.tv_about_update_version, "field 'tv_about_update_version'", TextView.class);
		target.tv_current_versionname = Utils.findRequiredViewAsType(source, R.id.tv_current_versionname, "field 'tv_current_versionname'", TextView.class);
		target.tv_about_ys = Utils.findRequiredViewAsType(source, R.id.tv_about_ys, "field 'tv_about_ys'", TextView.class);
		target.ll_about_update_tip = Utils.findRequiredViewAsType(source, R.id.ll_about_update_tip, "field 'll_about_update_tip'", LinearLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rl_about_jcgx, "method 'jcgx'");
		rlAboutJcgxView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jcgx();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_about_bzyfk, "method 'bzyfk'");
		rlAboutBzyfkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.bzyfk();
			}
		});
	}

	@Override
	public void unbind() {
		AboutActivity target = this.target;
		// A repeated call throws here, before super.unbind, so this path never clears the base
		// binding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.tv_about_update_version = null;
		target.tv_current_versionname = null;
		target.tv_about_ys = null;
		target.ll_about_update_tip = null;

		rlAboutJcgxView.setOnClickListener(null);
		rlAboutJcgxView = null;
		rlAboutBzyfkView.setOnClickListener(null);
		rlAboutBzyfkView = null;

		super.unbind();
	}
}
