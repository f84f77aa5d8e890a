/*
 * Wires a MyFragment to the views under a root view: the constructor finds each required view by
 * id, stores the typed ones in the fragment's fields and attaches debounced click listeners that
 * call fragment methods such as quitLogin or goLogin. Every view that gets a listener is also kept
 * in a field here so unbind can detach it. unbind may run only once; a second call throws.
 */
package com.ixrerix.familydoctor.person.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;

/**
 * 功能描述：个人中心模块
 */
public class MyFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
	 * detected.
	 */
	private MyFragment target;

	/**
	 * Views with click listeners, kept only so unbind can clear them. rl_my_sz, tv_my_go_login and
	 * the other rl_my_* rows have no fragment field and are reachable only through these.
	 */
	private View llMyQuitView;
	private View ivMyEditView;
	private View ivMyLoginQqView;
	private View ivMyLoginWxView;
	private View ivMyLoginPhoneView;
	private View rlMySzView;
	private View tvMyGoLoginView;
	private View rlMyWdjtView;
	private View rlMyWdscView;
	private View rlMyWdxxView;
	private View rlMyWdgzView;
	private View rlMyAboutView;

	/**
	 * source is the root view that is searched. Each findRequired* call throws
	 * IllegalStateException, with the field or method description in its message, if the id is
	 * missing, so an incomplete layout fails here rather than later with a null field.
	 */
	public MyFragment_ViewBinding(final MyFragment target, View source) {
		this.target = target;

		target.iv_my_icon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'iv_my_icon'", ImageView.class);
		View view;
		// One lookup serves both the field and the click handler: findRequiredView finds the view,
		// castView checks that it is a LinearLayout, and the same reference is kept for unbind.
		view = Utils.findRequiredView(source, R.id.ll_my_quit, "field 'll_my_quit' and method 'quitLogin'");
		target.ll_my_quit = Utils.castView(view, R.id.ll_my_quit, "field 'll_my_quit'", LinearLayout.class);
		llMyQuitView = view;
		// DebouncingOnClickListener ignores clicks that arrive before the previously accepted
		// click has been handled on the main thread, so a fast double tap calls quitLogin once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.quitLogin();
			}
		});
		target.tv_my_username = Utils.findRequiredViewAsType(source, R.id.tv_my_username, "field 'tv_my_username'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_my_edit, "field 'iv_my_edit' and method 'goModify'");
		target.iv_my_edit = Utils.castView(view, R.id.iv_my_edit, "field 'iv_my_edit'", ImageView.class);
		ivMyEditView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goModify();
			}
		});
		// The logged-out and logged-in containers are bound as plain fields with no listener.
		target.rl_my_no_login = Utils.findRequiredViewAsType(source, R.id.rl_my_no_login, "field 'rl_my_no_login'", RelativeLayout.class);
		target.rl_my_login = Utils.findRequiredViewAsType(source, R.id.rl_my_login, "field 'rl_my_login'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_my_login_qq, "field 'iv_my_login_qq' and method 'qqLogin'");
		target.iv_my_login_qq = Utils.castView(view, R.id.iv_my_login_qq, "field 'iv_my_login_qq'", ImageView.class);
		ivMyLoginQqView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.qqLogin();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_my_login_wx, "field 'iv_my_login_wx' and method 'wxLogin'");
		target.iv_my_login_wx = Utils.castView(view, R.id.iv_my_login_wx, "field 'iv_my_login_wx'", ImageView.class);
		ivMyLoginWxView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.wxLogin();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_my_login_phone, "field 'iv_my_login_phone' and method 'phoneLogin'");
		target.iv_my_login_phone = Utils.castView(view, R.id.iv_my_login_phone, "field 'iv_my_login_phone'", ImageView.class);
		ivMyLoginPhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.phoneLogin();
			}
		});
		target.iv_my_sex = Utils.findRequiredViewAsType(source, R.id.iv_my_sex, "field 'iv_my_sex'", ImageView.class);
		// From here on, views are bound only for clicks, so the fragment gets no field for them
		// and castView is skipped.
		view = Utils.findRequiredView(source, R.id.rl_my_sz, "method 'goSet'");
		rlMySzView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goSet();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_go_login, "method 'goLogin'");
		tvMyGoLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goLogin();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_wdjt, "method 'wdjt'");
		rlMyWdjtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.wdjt();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_wdsc, "method 'wdsc'");
		rlMyWdscView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.wdsc();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_wdxx, "method 'wdxx'");
		rlMyWdxxView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.wdxx();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_wdgz, "method 'wdgz'");
		rlMyWdgzView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.wdgz();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_about, "method 'about'");
		rlMyAboutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.about();
			}
		});
	}

	@Override
	public void unbind() {
		// target is copied and then nulled first, so a second call throws instead of working on
		// cleared fields.
		MyFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_my_icon = null;
		target.ll_my_quit = null;
		target.tv_my_username = null;
		target.iv_my_edit = null;
		target.rl_my_no_login = null;
		target.rl_my_login = null;
		target.iv_my_login_qq = null;
		target.iv_my_login_wx = null;
		target.iv_my_login_phone = null;
		target.iv_my_sex = null;

		// Each listener is removed before its reference is dropped, because the anonymous listener
		// holds the fragment and would otherwise keep it reachable through the view.
		llMyQuitView.setOnClickListener(null);
		llMyQuitView = null;
		ivMyEditView.setOnClickListener(null);
		ivMyEditView = null;
		ivMyLoginQqView.setOnClickListener(null);
		ivMyLoginQqView = null;
		ivMyLoginWxView.setOnClickListener(null);
		ivMyLoginWxView = null;
		ivMyLoginPhoneView.setOnClickListener(null);
		ivMyLoginPhoneView = null;
		rlMySzView.setOnClickListener(null);
		rlMySzView = null;
		tvMyGoLoginView.setOnClickListener(null);
		tvMyGoLoginView = null;
		rlMyWdjtView.setOnClickListener(null);
		rlMyWdjtView = null;
		rlMyWdscView.setOnClickListener(null);
		rlMyWdscView = null;
		rlMyWdxxView.setOnClickListener(null);
		rlMyWdxxView = null;
		rlMyWdgzView.setOnClickListener(null);
		rlMyWdgzView = null;
		rlMyAboutView.setOnClickListener(null);
		rlMyAboutView = null;
	}
}
