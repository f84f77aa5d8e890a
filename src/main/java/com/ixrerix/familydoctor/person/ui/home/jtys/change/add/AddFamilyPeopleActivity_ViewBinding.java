/*
 * Binds AddFamilyPeopleActivity's views and click handlers after BaseActivity's bindings. Each
 * required view is looked up by id, cast to its field type and stored on the target. Click
 * handlers call the activity's @OnClick methods through debouncing listeners. The six clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener, and may run only once.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

public class AddFamilyPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFamilyPeopleActivity target;

  private View view2131297321;

  private View view2131297319;

  private View view2131297318;

  private View view2131296770;

  private View view2131297320;

  private View view2131297317;

  @UiThread
  public AddFamilyPeopleActivity_ViewBinding(AddFamilyPeopleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyPeopleActivity_ViewBinding(final AddFamilyPeopleActivity target, View source) {
    // Base bindings come first so that the activity's inherited views are ready before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // A view missing from the layout throws here. The description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_zjlx, "field 'tv_add_familypeople_zjlx' and method 'selectZJLX'");
    target.tv_add_familypeople_zjlx = Utils.castView(view, R.id.tv_add_familypeople_zjlx, "field 'tv_add_familypeople_zjlx'", TextView.class);
    view2131297321 = view;
    // The debouncing listener drops a second click that arrives while a click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZJLX();
      }
    });
    target.et_add_familypeople_code = Utils.findRequiredViewAsType(source, R.id.et_add_familypeople_code, "field 'et_add_familypeople_code'", EditText.class);
    target.et_add_familypeople_mobile = Utils.findRequiredViewAsType(source, R.id.et_add_familypeople_mobile, "field 'et_add_familypeople_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_get_code, "field 'tv_add_familypeople_get_code' and method 'getPhoneCode'");
    target.tv_add_familypeople_get_code = Utils.castView(view, R.id.tv_add_familypeople_get_code, "field 'tv_add_familypeople_get_code'", TextView.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoneCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_ch, "field 'tv_add_familypeople_ch' and method 'selectCH'");
    target.tv_add_familypeople_ch = Utils.castView(view, R.id.tv_add_familypeople_ch, "field 'tv_add_familypeople_ch'", TextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCH();
      }
    });
    // This field is bound as a TextView to match the activity's declared type, even though its id
    // names an edit field.
    target.et_add_familypeople_zjhm = Utils.findRequiredViewAsType(source, R.id.et_add_familypeople_zjhm, "field 'et_add_familypeople_zjhm'", TextView.class);
    target.iv_add_familypeople_images = Utils.findRequiredViewAsType(source, R.id.iv_add_familypeople_images, "field 'iv_add_familypeople_images'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_familypeople_images, "field 'll_add_familypeople_images' and method 'selectImages'");
    target.ll_add_familypeople_images = Utils.castView(view, R.id.ll_add_familypeople_images, "field 'll_add_familypeople_images'", LinearLayout.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImages();
      }
    });
    // The preview container and the upload prompt both open the same image selection flow.
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_upload, "field 'tv_add_familypeople_upload' and method 'selectImages'");
    target.tv_add_familypeople_upload = Utils.castView(view, R.id.tv_add_familypeople_upload, "field 'tv_add_familypeople_upload'", TextView.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImages();
      }
    });
    // The submit button is only listened to and has no matching field, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople, "method 'bindFamily'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindFamily();
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyPeopleActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_familypeople_zjlx = null;
    target.et_add_familypeople_code = null;
    target.et_add_familypeople_mobile = null;
    target.tv_add_familypeople_get_code = null;
    target.tv_add_familypeople_ch = null;
    target.et_add_familypeople_zjhm = null;
    target.iv_add_familypeople_images = null;
    target.ll_add_familypeople_images = null;
    target.tv_add_familypeople_upload = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;

    // The base class's bindings are cleared last, reversing the order of the constructor.
    super.unbind();
  }
}
