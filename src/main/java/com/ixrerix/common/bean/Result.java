package com.ixrerix.common.bean;

/**
 * 接口统一返回格式 {code, msg, data}
 */
public class Result<T> {

    public int code;
    public String msg;
    public T data;
}
