/*
 * A plain pair whose two public fields the constructor fills; both stay mutable.
 */
package com.ixrerix.familydoctor.person.bean;

/**
 * 证件类型：key为类型编码，value为名称
 */
public class IDCard {

    public String key;
    public String value;

    public IDCard(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
