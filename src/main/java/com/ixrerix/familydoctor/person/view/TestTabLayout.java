/*
 * Fixes the project's TabLayout scrollable tab minimum width and requested maximum width to one
 * share of the screen width. It does this by writing the superclass's private fields through
 * reflection after each constructor's super call. A missing or inaccessible field only prints a
 * stack trace and leaves the superclass values as they were.
 */
package com.ixrerix.familydoctor.person.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrerix.familydoctor.person.view.tablayout.TabLayout;

import java.lang.reflect.Field;

public class TestTabLayout extends TabLayout {


    /**
     * These must match private field names declared in TabLayout, or getDeclaredField throws
     * NoSuchFieldException.
     */
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";

    private static final String SCROLLABLE_TAB_MAX_WIDTH = "mRequestedTabMaxWidth";

    private int tabViewNumber = 3;

    public TestTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public TestTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public TestTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }


    /**
     * 设置tab最小宽度
     */
    private void initTabMinWidth() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer division: a 1080-pixel screen with 3 tabs gives 360 pixels, and any remainder is
        // dropped.
        int tabMinWidth = width / tabViewNumber;
        try {
            Field mScrollableTabMinWidth = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            Field mRequestedTabMaxWidth = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MAX_WIDTH);
            // This is needed because both fields are private to TabLayout.
            mScrollableTabMinWidth.setAccessible(true);
            mRequestedTabMaxWidth.setAccessible(true);
            mScrollableTabMinWidth.set(this, tabMinWidth);
            mRequestedTabMaxWidth.set(this, tabMinWidth);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
