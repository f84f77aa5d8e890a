/*
 * Builds a dialog from the dialog_ui_alert layout in the BaseDialog style. DividerIOSBuilder
 * collects texts and listeners through chained setters, and create() copies them onto the layout's
 * views. A text left null hides its view, so a builder given only a positive button shows that one
 * button and no divider.
 */
package com.ixrerix.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.ixrerix.familydoctor.person.R;

/**
 * An iOS-style alert: title, message, and the buttons side by side under a divider line. A button
 * closes the dialog after its listener ran.
 */
public class UIAlertDialog extends Dialog {

    /**
     * Private, so only the builder makes these dialogs; the content view is set here so that
     * create() can find the layout's views by id.
     */
    private UIAlertDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_ui_alert);
    }

    public static class DividerIOSBuilder {
        private final Context context;
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public DividerIOSBuilder(Context context) {
            this.context = context;
        }

        public DividerIOSBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DividerIOSBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DividerIOSBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DividerIOSBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Nothing here calls Dialog.show(), so the caller must show the returned dialog. Setter
         * calls made after create() do not reach a dialog that was already built.
         */
        public UIAlertDialog create() {
            UIAlertDialog dialog = new UIAlertDialog(context);
            show(dialog, R.id.tv_ui_alert_title, title);
            show(dialog, R.id.tv_ui_alert_message, message);
            button(dialog, R.id.tv_ui_alert_positive, positiveText, positiveListener, BUTTON_POSITIVE);
            button(dialog, R.id.tv_ui_alert_negative, negativeText, negativeListener, BUTTON_NEGATIVE);
            // The divider is visible only when both buttons have text; one button or none hides
            // it.
            dialog.findViewById(R.id.v_ui_alert_divider).setVisibility(
                    positiveText != null && negativeText != null ? View.VISIBLE : View.GONE);
            return dialog;
        }

        /**
         * The text is set even when it is null, and then the view is hidden. An empty string is
         * not null, so its view stays visible.
         */
        private static void show(Dialog dialog, int id, String text) {
            TextView view = dialog.findViewById(id);
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }

        /**
         * The listener is captured when create() runs. A null listener still leaves the dismiss,
         * and which tells a shared listener whether BUTTON_POSITIVE or BUTTON_NEGATIVE was
         * pressed.
         */
        private static void button(Dialog dialog, int id, String text, DialogInterface.OnClickListener listener, int which) {
            show(dialog, id, text);
            dialog.findViewById(id).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
        }
    }
}
