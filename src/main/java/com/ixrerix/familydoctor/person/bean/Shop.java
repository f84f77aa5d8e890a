/*
 * A plain holder of a product's display fields, all strings including price and count, set in
 * constructor order.
 */
package com.ixrerix.familydoctor.person.bean;

/**
 * 商品
 */
public class Shop {

    public String image;
    public String title;
    public String des;
    public String price;
    public String num;

    public Shop(String image, String title, String des, String price, String num) {
        this.image = image;
        this.title = title;
        this.des = des;
        this.price = price;
        this.num = num;
    }
}
