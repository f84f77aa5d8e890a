/*
 * Reads the display's pixel width through the context Utils holds, so Utils.init must run first.
 */
package com.ixrerix.common.util;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
