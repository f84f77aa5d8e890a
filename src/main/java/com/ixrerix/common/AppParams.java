package com.ixrerix.common;

/**
 * Keys of the values kept in PerferencesUtil.
 */
public class AppParams {
    public static final String token = "token";
    public static final String nickName = "nickName";
    public static final String residentId = "residentId";
    public static final String headPortrait = "headPortrait";
    public static final String gender = "gender";
}
