package com.ixrerix.toast;

import android.widget.Toast;

import com.ixrerix.common.util.Utils;

/**
 * Shows a short toast with the application context.
 */
public class TUtils {
    public static void show(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
