package com.ixrerix.common.bean;

/**
 * 产检时间表: one check of the schedule
 */
public class AntenatalCare {

    public String title;
    public String checkWeek;
    public String suggestDetection;
    public String normalDetection;
}
