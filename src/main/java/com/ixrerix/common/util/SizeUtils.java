/*
 * Converts dp to whole pixels by display density, rounding by adding 0.5 before truncating: 3dp at
 * 1.5 gives 4.5+0.5=5.0, so 5.
 */
package com.ixrerix.common.util;

/**
 * 尺寸转换工具
 */
public class SizeUtils {

    private SizeUtils() {
    }

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(float dpValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
