/*
 * A dialog that gets its theme and layout when it is built and closes on an outside touch unless
 * the caller changes that.
 */
package com.ixrerix.update;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId, int layoutResID) {
        super(context, themeResId);
        setContentView(layoutResID);
        setCanceledOnTouchOutside(true);
    }
}
