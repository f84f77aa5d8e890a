/*
 * Builds the not-interested popup on each showPopup call. It makes one text row per reason and a
 * width that leaves the margin on both sides of the screen. The popup goes below or above the
 * anchor, depending on which half of the screen the anchor's centre falls in. Each reason row's
 * click handler closes the current mPopupWindow and then passes the reason id to the listener,
 * which may be null.
 */
package com.ixrerix.familydoctor.person.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.familydoctor.person.R;

import java.util.List;

/**
 * "Not interested" popup: lists the reasons next to the tapped view, below it when it sits in the
 * upper half of the screen and above it otherwise. Tapping a reason closes the popup and hands
 * the reason's id to the listener.
 */
public class FitPopupUtil {

    private final Activity mActivity;
    private final List<NoInterestReason> mReasons;
    private OnCommitClickListener mListener;
    private PopupWindow mPopupWindow;

    public FitPopupUtil(Activity activity, List<NoInterestReason> reasons) {
        mActivity = activity;
        mReasons = reasons;
    }

    public void setOnClickListener(OnCommitClickListener listener) {
        mListener = listener;
    }

    public void showPopup(View anchor) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View content = inflater.inflate(R.layout.layout_fit_popup, null);
        LinearLayout reasonsLayout = content.findViewById(R.id.ll_fit_popup_reasons);
        for (NoInterestReason reason : mReasons) {
            TextView item = (TextView) inflater.inflate(R.layout.layout_fit_popup_item, reasonsLayout, false);
            item.setText(reason.name);
            // The handler reads mPopupWindow at click time, after the window below has been
            // created and shown.
            item.setOnClickListener(v -> {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onClick(reason.id);
                }
            });
            reasonsLayout.addView(item);
        }

        int margin = mActivity.getResources().getDimensionPixelSize(R.dimen.fit_popup_margin_views);
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
        int width = screenWidth - margin * 2;
        // Measuring with the fixed width and an unbounded height gives the content's height before
        // it is shown, which the above-the-anchor placement needs.
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mPopupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int y;
        // Example: screen height 1920, anchor top 800 and height 100 give a centre of 850, under
        // 960, so the popup starts at 900. An anchor at 1200 puts the popup's bottom edge at 1200.
        if (location[1] + anchor.getHeight() / 2 < screenHeight / 2) {
            y = location[1] + anchor.getHeight();
        } else {
            y = location[1] - content.getMeasuredHeight();
        }
        // x is the margin, and the width is the screen width minus two margins, so the popup is
        // centred horizontally.
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, margin, y);
    }

    public interface OnCommitClickListener {
        void onClick(String reasonId);
    }
}
