/*
 * Static helpers that set a view background with the call that fits the device's API level, and
 * load drawables, colors and color state lists through the support-library compat classes. Every
 * getter resolves against HToast.mContext, so that context has to be set before any of them runs.
 * The overloads that take a Theme go through ResourcesCompat with that context's Resources; the
 * others go through ContextCompat.
 */
package com.belvitro.toast;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

public class HOutdatedUtils {
    /**
     * Throwing here means even a reflective call cannot create an instance, so the class is only
     * usable through its static methods.
     */
    private HOutdatedUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void setBackground(@NonNull View view, Drawable drawable) {
        // View.setBackground exists only from API 16 (JELLY_BEAN); older devices take the
        // deprecated setBackgroundDrawable path, which has the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }


    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(HToast.mContext,resId);
    }

    /**
     * The theme is handed through to ResourcesCompat, so themed attributes inside the drawable
     * resolve against it rather than against the context's own theme.
     */
    public static Drawable getDrawable(@DrawableRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(HToast.mContext.getResources(), resId, theme);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor( HToast.mContext,resId);
    }

    public static int getColor(@ColorRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getColor(HToast.mContext.getResources(), resId, theme);
    }

    public static ColorStateList getColorStateList(@ColorRes int resId) {
        return ContextCompat.getColorStateList(HToast.mContext ,resId);
    }

    public static ColorStateList getColorStateList(@ColorRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(HToast.mContext.getResources(), resId, theme);
    }
}
