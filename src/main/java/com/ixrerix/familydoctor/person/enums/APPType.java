/*
 * Four app kinds, each with a fixed integer code from 1 to 4, read through toValue.
 */
package com.ixrerix.familydoctor.person.enums;

public enum  APPType {
    YBS(1),ZKLB(2),YZDJ(3),JKCYN(4);

    APPType(int value){
        this.value = value;
    }
    private int value;

    public int toValue(){
        return this.value;
    }
}
