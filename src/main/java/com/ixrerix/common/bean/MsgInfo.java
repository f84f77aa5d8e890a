/*
 * Holds one message's content and its send time, both as strings.
 */
package com.ixrerix.common.bean;

/**
 * 站内信：一条消息
 */
public class MsgInfo {

    public String content;
    public String sendTime;
}
