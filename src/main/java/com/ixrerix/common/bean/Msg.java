package com.ixrerix.common.bean;

/**
 * 站内信（按发送者）
 */
public class Msg {

    public long senderId;
    public String senderName;
    /** The sender's latest message and when it was sent */
    public String content;
    public String sendTime;
}
