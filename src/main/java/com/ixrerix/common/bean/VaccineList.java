package com.ixrerix.common.bean;

import java.util.List;

/**
 * 疫苗时间表: the vaccines of one age
 */
public class VaccineList {

    public List<ListBean> list;

    public static class ListBean {

        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
    }
}
