package com.ixrerix.common.bean;

/**
 * One record of a service; url is its page
 */
public class ServiceRecordPage {

    public String title;
    public String serviceDate;
    public String url;
}
