package com.ixrerix.common.bean;

/**
 * 血糖记录
 */
public class BloodSugar {

    public String bloodSugarValue;
    public String bloodSugarUnit;
    // true 空腹, false 餐后两小时
    public boolean isLimosis;
    // yyyy-MM-dd HH:mm:ss
    public String measureTime;
}
