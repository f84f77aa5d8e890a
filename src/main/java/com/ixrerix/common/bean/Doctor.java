package com.ixrerix.common.bean;

/**
 * The member's family doctor
 */
public class Doctor {

    public String doctorName;
    public String teamName;
}
