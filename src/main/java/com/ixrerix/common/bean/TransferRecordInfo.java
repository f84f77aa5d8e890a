/*
 * Holds a referral's hospital, department, date and reason, each as a string.
 */
package com.ixrerix.common.bean;

/**
 * 转诊详情
 */
public class TransferRecordInfo {

    public String hospital;
    public String department;
    public String referralDate;
    public String reason;
}
