/*
 * Carries a single string field, residentId, and no other members.
 */
package com.ixrerix.common.bean;

public class BindDoctor {

    public String residentId;
}
