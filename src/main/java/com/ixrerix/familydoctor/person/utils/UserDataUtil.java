/*
 * Stores the user's nickname both in the static Config field and in preferences, and formats
 * counts for display. Values of 10000 and above become tenths of 万, rounded down: 123456 gives
 * 12.3456, floored to 12.3, shown as "12.3万"; 120000 gives 12.0, trimmed to "12万".
 */
package com.ixrerix.familydoctor.person.utils;

import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;

import java.math.BigDecimal;

public class UserDataUtil {

    /**
     * 保存用户昵称
     */
    public static void makeNickName(String nickName, PerferencesUtil perferencesUtil) {
        Config.nickName = nickName;
        perferencesUtil.saveString(AppParams.nickName, Config.nickName);
    }


    /**
     * 大数值转换成简写显示
     */
    public static String toBigNumberString(boolean follow, long bigNumber) {
        String numberString = "";
        // Zero or negative counts show as "0" when follow is true and as an empty string
        // otherwise.
        if (bigNumber <= 0) {
            numberString = follow ? "0" : "";
        } else if (bigNumber < 10000) { //小于1W返回原值
            numberString = bigNumber + "";
        } else { //大于1W返回简写
            // 注意：不可四舍五入
            // valueOf takes the double's shortest decimal form (1.2, not 1.1999...), so the floor keeps the tenth.
            numberString = BigDecimal.valueOf(((double) bigNumber) / (10000)).setScale(1, BigDecimal.ROUND_FLOOR).stripTrailingZeros().toPlainString() + "万";
        }
        return numberString;
    }

}
