package com.ixrerix.common.util;

import android.content.Context;
import android.support.annotation.StringRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.Login;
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
     * Starts a session from a login's answer, in memory and saved (App restores it at start).
     */
    public static void saveLogin(Login login) {
        Config.isLogin = true;
        Config.token = login.token;
        Config.nickName = login.nickName == null ? "" : login.nickName;
        Config.headPortrait = login.headPortrait == null ? "" : login.headPortrait;
        Config.gender = login.gender;
        PerferencesUtil perferencesUtil = PerferencesUtil.getinstance(context);
        perferencesUtil.saveString(AppParams.token, Config.token);
        perferencesUtil.saveString(AppParams.nickName, Config.nickName);
        perferencesUtil.saveString(AppParams.headPortrait, Config.headPortrait);
        perferencesUtil.saveString(AppParams.gender, String.valueOf(Config.gender));
    }

    /**
     * Clears what a login set, in memory and saved.
     */
    public static void clearLogin() {
        Config.isLogin = false;
        Config.token = "";
        Config.nickName = "";
        Config.residentId = "";
        Config.headPortrait = "";
        Config.gender = 0;
        PerferencesUtil perferencesUtil = PerferencesUtil.getinstance(context);
        perferencesUtil.saveString(AppParams.token, "");
        perferencesUtil.saveString(AppParams.nickName, "");
        perferencesUtil.saveString(AppParams.residentId, "");
        perferencesUtil.saveString(AppParams.headPortrait, "");
        perferencesUtil.saveString(AppParams.gender, "0");
    }

    /**
     * Clears what a login set and opens the login screen.
     */
    public static void quitToLogin() {
        clearLogin();
        ARouter.getInstance().build("/app/login/activity").navigation();
    }
}
