package com.ixrerix.common.util;

import android.content.Context;
import android.support.annotation.StringRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;

/**
 * Holds the application context for code that has none, and ends a session.
 */
public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(@StringRes int id) {
        return context.getString(id);
    }

    /**
     * Clears what a login set, in memory and saved, and opens the login screen.
     */
    public static void quitToLogin() {
        Config.isLogin = false;
        Config.token = "";
        Config.nickName = "";
        Config.residentId = "";
        PerferencesUtil perferencesUtil = PerferencesUtil.getinstance(context);
        perferencesUtil.saveString(AppParams.token, "");
        perferencesUtil.saveString(AppParams.nickName, "");
        perferencesUtil.saveString(AppParams.residentId, "");
        ARouter.getInstance().build("/app/login/activity").navigation();
    }
}
