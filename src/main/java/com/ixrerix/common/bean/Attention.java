/*
 * Holds one followed account: id, nickname, remark and portrait path.
 */
package com.ixrerix.common.bean;

/**
 * 我的关注
 */
public class Attention {

    public String id;
    public String nickName;
    public String remark;
    public String portraitPath;
}
