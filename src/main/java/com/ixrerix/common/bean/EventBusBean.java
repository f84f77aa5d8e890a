/*
 * The constructor sets only flag and data; pos and booleanFlag stay 0 and false until they are
 * assigned.
 */
package com.ixrerix.common.bean;

/**
 * 通用EventBus事件，flag区分类型
 */
public class EventBusBean {

    public int flag;
    public int pos;
    public boolean booleanFlag;
    public Object data;

    public EventBusBean(int flag, Object data) {
        this.flag = flag;
        this.data = data;
    }
}
