package com.ixrerix.common.bean;

/**
 * 健康档案: the member and the numbers of its records
 */
public class HealthRecords {

    public String realName;
    public int bloodSugarCount;
    public int bloodPressCount;
}
