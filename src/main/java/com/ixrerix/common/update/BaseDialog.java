/*
 * Dialog built from a given theme and layout that closes on an outside touch unless the caller
 * turns that off.
 */
package com.ixrerix.common.update;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public  BaseDialog(Context context, int theme, int resLayout) {
        super(context, theme);
        setContentView(resLayout);
        setCanceledOnTouchOutside(true);
    }
}
