/*
 * Holds one referral's id, number, type, hospital and date, all as strings.
 */
package com.ixrerix.common.bean;

/**
 * 转诊记录
 */
public class TransferRecord {

    public String referralId;
    public String referralNo;
    public String referralType;
    public String hospital;
    public String referralDate;
}
