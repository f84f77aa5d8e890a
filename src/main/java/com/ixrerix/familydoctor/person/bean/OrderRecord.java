/*
 * A plain holder of an order's display fields, all strings including price, filled in constructor
 * order: number, name, spec, image, price.
 */
package com.ixrerix.familydoctor.person.bean;

/**
 * 订单记录
 */
public class OrderRecord {

    public String orderNo;
    public String name;
    public String spec;
    public String image;
    public String price;

    public OrderRecord(String orderNo, String name, String spec, String image, String price) {
        this.orderNo = orderNo;
        this.name = name;
        this.spec = spec;
        this.image = image;
        this.price = price;
    }
}
