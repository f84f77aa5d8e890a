/*
 * Holds one blood pressure reading; all three measured values are kept as strings.
 */
package com.ixrerix.common.bean;

/**
 * 血压记录
 */
public class BloodPress {

    public String systolicPressure;
    public String diastolicPressure;
    public String heartRate;
    // yyyy-MM-dd HH:mm:ss
    public String measureTime;
}
