/*
 * Gives each of the three tab kinds a fixed negative integer code, read through toValue.
 */
package com.ixrerix.familydoctor.person.enums;

public enum NewsType { //咨询页面三个标题的枚举
    VIDEO(-1),FOLLOW(-2),RECOMMEND(-3);
    private int value;
    NewsType(int value)
    {
        this.value = value;
    }
    public int toValue() {
        return value;
    }
}
