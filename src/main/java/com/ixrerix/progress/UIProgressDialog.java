/*
 * Builds a loading dialog whose content is a centred vertical column, a spinner above a message,
 * on a translucent black background. Only YBSBuilder can make one, because the constructor is
 * private. Its setters record the message and the two cancel flags. Each call to create builds new
 * views and applies those flags to a new dialog.
 */
package com.ixrerix.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrerix.familydoctor.person.R;

/**
 * A loading dialog: a spinner with a message under it, built by YBSBuilder.
 */
public class UIProgressDialog extends Dialog {

    private UIProgressDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    public static class YBSBuilder {
        private final Context context;
        private String message;
        /**
         * Both cancel flags default to true, so a dialog the caller does not configure closes on
         * back and on a touch outside it.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public YBSBuilder(Context context) {
            this.context = context;
        }

        public YBSBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public YBSBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public YBSBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public UIProgressDialog create() {
            UIProgressDialog dialog = new UIProgressDialog(context);
            // Converts 24 dp to pixels: at density 2.0 the padding is 48 px on each side.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(padding, padding, padding, padding);
            content.setBackgroundColor(0xCC000000);
            content.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(0xFFFFFFFF);
            content.addView(text);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
