/*
 * Holds a single string field, key, and no other members.
 */
package com.ixrerix.common.bean;

/**
 * 短信验证码，key用于校验
 */
public class Sms {

    public String key;
}
