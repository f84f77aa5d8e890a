/*
 * isAdd is a boxed Boolean, so it can be null, unlike a primitive.
 */
package com.ixrerix.common.bean;

/**
 * 家人
 */
public class FamilyPeople {

    public Boolean isAdd;
    public String markName;
    public String realName;
    public String headPortrait;
    public String residentId;
}
