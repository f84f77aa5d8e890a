/*
 * Static checks for form input and device state. A mobile number and a non-ID card number are each
 * trimmed and matched against a fixed pattern. Location counts as on when either the GPS or the
 * network provider is enabled, and as off when no LocationManager is returned.
 */
package com.ixrerix.familydoctor.person.utils;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验及设备状态工具
 */
public class Utils {

    /** 大陆手机号：1开头，第二位3-9，共11位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 其它证件（护照、户口簿等）：字母、数字，可含括号和短横线，5-20位 */
    private static final Pattern OTHER_CARD = Pattern.compile("^[A-Za-z0-9()（）\\-]{5,20}$");

    private Utils() {
    }

    /**
     * 手机号是否合法
     */
    public static boolean isMobilelValid(String mobile) {
        // Null or empty input is rejected before trim is called. Blank input trims to an empty
        // string, which the pattern rejects.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 非身份证的证件号码是否合法
     */
    public static boolean isOtherCardValid(String cardNo) {
        return !TextUtils.isEmpty(cardNo) && OTHER_CARD.matcher(cardNo.trim()).matches();
    }

    /**
     * 定位服务是否开启（GPS或网络定位任一开启即可）
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
