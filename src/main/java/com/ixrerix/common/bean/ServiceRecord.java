package com.ixrerix.common.bean;

/**
 * 服务记录: one service of the package, with its number of records
 */
public class ServiceRecord {

    public long serviceId;
    public long signId;
    public String title;
    public int times;
}
