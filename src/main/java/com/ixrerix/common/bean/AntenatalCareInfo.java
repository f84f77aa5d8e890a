package com.ixrerix.common.bean;

/**
 * 产检时间表: the saved nickname and due date, and the weeks of pregnancy they give today
 */
public class AntenatalCareInfo {

    public String nickName;
    public String dueDate;
    public int weeks;
}
