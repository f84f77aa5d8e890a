/*
 * Holds a person's ID card number, mobile and address as three strings.
 */
package com.ixrerix.common.bean;

/**
 * 家人信息
 */
public class PersonInformation {

    public String idCard;
    public String mobile;
    public String address;
}
