package com.ixrerix.common.bean;

/**
 * 疫苗时间表: one age of the schedule
 */
public class VaccineTime {

    public String time;
}
