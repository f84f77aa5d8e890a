package com.ixrerix.familydoctor.person.view;

import android.app.Dialog;
import android.content.Context;

import com.ixrerix.familydoctor.person.R;

/**
 * A dialog without title or frame that shows the given layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutResId) {
        super(context, R.style.BaseDialog);
        setContentView(layoutResId);
    }
}
