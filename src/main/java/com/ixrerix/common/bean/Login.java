/*
 * Holds four public fields. gender is a primitive int, so it defaults to 0, meaning unknown.
 */
package com.ixrerix.common.bean;

/**
 * 登录结果：会话token及用户信息
 */
public class Login {

    public String token;
    public String nickName;
    public String headPortrait;
    /** 0 unknown, 1 male, 2 female */
    public int gender;
}
