// Stand-in for StatefulLayout (com.gturedi.views): StatefulLayout, a vertical LinearLayout around
// one content view (its first child) that can swap the content for a state view (an image, a
// message and, for the offline state, a retry button) and back.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StatefulLayout extends LinearLayout {

    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateMessage;
    private Button stateButton;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the content and hides the state view. */
    public void showContent() {
        setContentVisibility(VISIBLE);
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
    }

    /** Shows the options' image and message instead of the content. */
    public void showCustom(CustomStateOptions options) {
        showState(options.getImageRes(), options.getMessage(), null);
    }

    /** Shows the no-network state instead of the content; its button calls clickListener. */
    public void showOffline(View.OnClickListener clickListener) {
        showState(0, "网络连接不可用，请检查网络设置", clickListener);
    }

    private void showState(int imageRes, String message, View.OnClickListener clickListener) {
        if (stateView == null) {
            createStateView();
        }
        setContentVisibility(GONE);
        stateView.setVisibility(VISIBLE);
        if (imageRes != 0) {
            stateImage.setImageResource(imageRes);
            stateImage.setVisibility(VISIBLE);
        } else {
            stateImage.setVisibility(GONE);
        }
        stateMessage.setText(message);
        stateButton.setOnClickListener(clickListener);
        stateButton.setVisibility(clickListener != null ? VISIBLE : GONE);
    }

    /** The content is the first child (the state view is added after it). */
    private void setContentVisibility(int visibility) {
        View content = getChildAt(0);
        if (content != null && content != stateView) {
            content.setVisibility(visibility);
        }
    }

    private void createStateView() {
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
        stateView = new LinearLayout(context);
        stateView.setOrientation(VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(padding, padding, padding, padding);
        stateImage = new ImageView(context);
        stateMessage = new TextView(context);
        stateMessage.setGravity(Gravity.CENTER);
        stateMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        stateMessage.setTextColor(0xFF666666);
        stateMessage.setPadding(0, padding, 0, padding);
        stateButton = new Button(context);
        stateButton.setText("重试");
        stateView.addView(stateImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stateView.addView(stateMessage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stateView.addView(stateButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
