/*
 * The no-argument constructor leaves id at 0 and name at null; the other constructor sets both.
 */
package com.ixrerix.common.bean;

/**
 * 资讯频道
 */
public class NewsCategory {

    public int id;
    public String name;

    public NewsCategory() {
    }

    public NewsCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
