/*
 * Declares exactly four constants and no fields, so values can be compared with ==.
 */
package com.ixrerix.common.bean;

/**
 * 登录状态变化，作为EventBus事件发送
 */
public enum EventBRefreshLogin {
    LOGIN, QUIT, EXPIRED, REFRESH
}
