/*
 * Holds a notice's title, content and operTime, each as a plain string.
 */
package com.ixrerix.common.bean;

/**
 * 医站公告
 */
public class MsgNotice {

    public String title;
    public String content;
    public String operTime;
}
