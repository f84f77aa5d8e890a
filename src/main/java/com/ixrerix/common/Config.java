package com.ixrerix.common;

/**
 * App-wide values read and written by the screens. The session fields are restored from
 * PerferencesUtil when the app starts.
 */
public class Config {
    public static boolean isLogin = false;
    // Sent as request headers, where OkHttp rejects null values.
    public static String token = "";
    public static String clientAppName = "";
    public static String nickName = "";
    public static String headPortrait = "";
    // 0 unknown, 1 male, 2 female
    public static int gender = 0;
    public static String residentId = "";
    public static String VERSION_NAME = "";
    public static boolean HAVE_VERSION_APP = false;
    // Server time in milliseconds, written when a screen asks the server for it.
    public static long serviceTime = 0;
    // Countdown of the SMS resend button, in milliseconds.
    public static final long CODE_TIME = 60 * 1000;
    public static String DB_PATH = "";
    public static String IMAGE_PATH = "";
    // 隐私政策条款 page, on the app server's host (set when the app starts)
    public static String H5_REGIST_YS = "";
}
