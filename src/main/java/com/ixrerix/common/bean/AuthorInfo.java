package com.ixrerix.common.bean;

import java.util.List;

/**
 * 作者信息
 */
public class AuthorInfo {

    public boolean isAttention;
    public String portraitPath;
    public String remark;
    public String nickName;
    public int fansCount;
    /** The author's articles and videos, one page. */
    public List<News> records;
}
