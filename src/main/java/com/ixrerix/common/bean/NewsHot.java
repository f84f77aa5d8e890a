/*
 * hot is a boxed Boolean, so it may be null, unlike a primitive.
 */
package com.ixrerix.common.bean;

/**
 * 热门搜索
 */
public class NewsHot {

    public long id;
    public Boolean hot;
    public String topSearchName;
}
