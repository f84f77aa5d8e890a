/*
 * A plain event holder whose four public fields the constructor sets in the order code,
 * residentId, msg, day.
 */
package com.ixrerix.familydoctor.person.bean;

/**
 * 血糖/血压记录提交成功后发送的刷新事件，code：1003血压，1004血糖；day为测量日期（几号）
 */
public class TestRefreshModule {

    public int code;
    public String residentId;
    public String msg;
    public int day;

    public TestRefreshModule(int code, String residentId, String msg, int day) {
        this.code = code;
        this.residentId = residentId;
        this.msg = msg;
        this.day = day;
    }
}
