/*
 * Row swipe handling is split between two callbacks. onInterceptTouchEvent records the down point
 * and the row under it, then takes over the gesture once horizontal movement passes the touch slop
 * and outruns vertical movement. onTouchEvent then scrolls that row's content with the finger and
 * snaps it open or shut on release. The fields carry the gesture's state between the two callbacks
 * and are reset on every down event.
 */
package com.ixrerix.familydoctor.person.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list whose rows swipe left to show a menu: a row's last child, laid out right of the row's
 * full width. A row stays open past half the menu's width; touching another row closes it.
 */
public class SwipeRecyclerView extends RecyclerView {
    private final int touchSlop;
    private ViewGroup swipeRow;
    private float downX, downY;
    private int startScroll;
    private boolean swiping;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                swiping = false;
                View row = findChildViewUnder(downX, downY);
                if (swipeRow != null && swipeRow != row) {
                    swipeRow.scrollTo(0, 0);
                }
                // Only a ViewGroup row with at least two children can swipe, since its last child
                // is the menu.
                swipeRow = row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1 ? (ViewGroup) row : null;
                // Remembering the current offset lets an already open row be dragged from where it
                // is.
                startScroll = swipeRow == null ? 0 : swipeRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                if (swipeRow != null && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                    swiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!swiping) {
            return super.onTouchEvent(e);
        }
        int menuWidth = swipeRow.getChildAt(swipeRow.getChildCount() - 1).getWidth();
        // Example: menu 200 wide, start 0, down at x 500. The finger at 380 scrolls 120, at 200
        // the scroll is held at 200, and moving right stays at 0.
        int scroll = Math.max(0, Math.min(menuWidth, startScroll + (int) (downX - e.getX())));
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                swipeRow.scrollTo(scroll, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing at 120 of 200 opens the row fully; releasing at 90 closes it.
                swipeRow.scrollTo(scroll > menuWidth / 2 ? menuWidth : 0, 0);
                swiping = false;
                break;
        }
        return true;
    }
}
