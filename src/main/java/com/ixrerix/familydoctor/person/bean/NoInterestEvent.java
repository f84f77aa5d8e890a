/*
 * Holds one int position, set by the constructor, and nothing about the item itself.
 */
package com.ixrerix.familydoctor.person.bean;

/**
 * 不感兴趣事件，pos为列表中要移除的位置
 */
public class NoInterestEvent {

    public int pos;

    public NoInterestEvent(int pos) {
        this.pos = pos;
    }
}
