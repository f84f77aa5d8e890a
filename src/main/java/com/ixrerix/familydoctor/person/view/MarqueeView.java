/*
 * Flipper of single-line text rows that moves to the next row every 3000 ms once started with more
 * than one line. startWithList rebuilds every row from the given list. Each row's click reports
 * its index through the listener read at tap time, so a listener set after starting still receives
 * clicks.
 */
package com.ixrerix.familydoctor.person.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixrerix.familydoctor.person.R;

import java.util.List;

/**
 * One line of text at a time, turning to the next every few seconds with the given animations.
 * A tap on a line goes to the listener with the line's position.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    private OnItemClickListener mListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void startWithList(List<String> texts, int inAnimResId, int outAnimResId) {
        // Stopping and clearing first lets a second call replace the old rows instead of adding to
        // them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setTextColor(getResources().getColor(R.color.text_main));
            final int position = i;
            textView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Animations are set on each call, so a restart can switch them.
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        // One line never flips, and an empty list leaves the view blank.
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
