/*
 * Holds a reason's id and name, both strings, and no other members.
 */
package com.ixrerix.common.bean;

public class NoInterestReason {
    public String id;
    public String name;
}
