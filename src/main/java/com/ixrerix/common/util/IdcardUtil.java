/*
 * Validates an ID number in stages, returning false at the first failure. The stages are the
 * format by regex, the two-digit prefix against PROVINCE_CODES, the birth date through a strict
 * SimpleDateFormat, and, for 18 digits, the weighted check character. The helpers only receive
 * trimmed cards of the right length from validateCard.
 */
package com.ixrerix.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 居民身份证号码校验（GB 11643）：18位校验省份、出生日期和校验码，15位校验省份和出生日期
 */
public class IdcardUtil {

    /** 省级行政区划代码（前两位） */
    private static final Set<String> PROVINCE_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "83", "91"));

    /** 前17位的加权因子 */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** 加权和对11取模后对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Private, so the class is used only through its static methods.
     */
    private IdcardUtil() {
    }

    /**
     * 校验身份证号码，支持18位和15位
     */
    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Surrounding spaces are trimmed before the length test, but spaces inside the number
        // still fail the regex.
        String card = idCard.trim();
        if (card.length() == 18) {
            return validateCard18(card);
        } else if (card.length() == 15) {
            return validateCard15(card);
        }
        return false;
    }

    private static boolean validateCard18(String card) {
        // The last character may be a digit or X in either case; the toUpperCase below lets "x"
        // match 'X'.
        if (!card.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        if (!PROVINCE_CODES.contains(card.substring(0, 2))) {
            return false;
        }
        // Characters 7 to 14 hold the yyyyMMdd birth date.
        if (!isValidBirthday(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        // The regex has already ensured that the first 17 characters are digits, so each char -
        // '0' is 0 to 9.
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * POWER[i];
        }
        // For example, a weighted sum of 189 gives 189 % 11 = 2, so the 18th character must be
        // 'X'.
        return CHECK_CODES[sum % 11] == Character.toUpperCase(card.charAt(17));
    }

    private static boolean validateCard15(String card) {
        if (!card.matches("^\\d{15}$")) {
            return false;
        }
        if (!PROVINCE_CODES.contains(card.substring(0, 2))) {
            return false;
        }
        // 15位号码的出生年份只有两位，均为19xx年
        return isValidBirthday("19" + card.substring(6, 12));
    }

    /**
     * yyyyMMdd 为真实日期，且在1900年之后、不晚于今天
     */
    private static boolean isValidBirthday(String yyyyMMdd) {
        // A new formatter is made on each call, because a SimpleDateFormat must not be shared
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing makes a month of 13, or a 30th of February, throw instead of rolling
        // over into the next month.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);
        // The parsed date is midnight, so a birthday of today passes the "not after now" test.
        return calendar.get(Calendar.YEAR) >= 1900 && !birthday.after(new Date());
    }
}
