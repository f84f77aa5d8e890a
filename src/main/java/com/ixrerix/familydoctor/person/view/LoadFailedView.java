package com.ixrerix.familydoctor.person.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrerix.familydoctor.person.R;

/**
 * Tip shown inside a news list's content area. Its "no follows yet" line starts hidden.
 */
public class LoadFailedView extends LinearLayout {

    private View mNoGZView;

    public LoadFailedView(Context context) {
        this(context, null);
    }

    public LoadFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_load_failed_view, this, true);
        mNoGZView = findViewById(R.id.tv_load_failed_no_gz);
    }

    /**
     * Shows or hides the "no follows yet" tip together with this view.
     */
    public void setNoGZVisibility(int visibility) {
        setVisibility(visibility);
        mNoGZView.setVisibility(visibility);
    }
}
