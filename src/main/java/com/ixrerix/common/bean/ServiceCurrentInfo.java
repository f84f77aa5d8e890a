package com.ixrerix.common.bean;

/**
 * 家庭医生: the member and the service signed for it
 */
public class ServiceCurrentInfo {

    public String realName;
    public String gender;
    public String headPortrait;
    public String doctorName;
    public String teamName;
    public String packageName;
    public String signId;
    public String remainingTime;
}
