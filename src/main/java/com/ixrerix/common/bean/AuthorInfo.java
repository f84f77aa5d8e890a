package com.ixrerix.common.bean;

/**
 * 作者信息
 */
public class AuthorInfo {

    public boolean isAttention;
    public String portraitPath;
    public String remark;
    public String nickName;
    public int fansCount;
}
