/*
 * Reserves mDividerHeight pixels under every row and paints a line in the line colour across the
 * list's padded width in that gap.
 */
package com.ixrerix.familydoctor.person.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrerix.familydoctor.person.R;

/**
 * A thin divider line under each row of a vertical list.
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerHeight;

    public ListViewDecoration(Context context) {
        mDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.list_divider_height_views);
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last row also gets the gap below it.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The row's bottom margin and its rounded vertical translation are added so the line
            // stays under a row that is offset or being animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // Drawn in onDraw, so the line sits beneath the rows rather than over them.
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
