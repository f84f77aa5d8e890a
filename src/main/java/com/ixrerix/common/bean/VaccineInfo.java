/*
 * Holds two strings: preventDisease and attention for a vaccine.
 */
package com.ixrerix.common.bean;

/**
 * 疫苗详情
 */
public class VaccineInfo {

    public String preventDisease;
    public String attention;
}
