/*
 * The version-check reply that fastjson parses into this object; AppUpdate reads only the fields
 * inside data.
 */
package com.ixrerix.update;

public class UpdateModule {

    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public int versionCode;
        public String versionName;
        public String updateMsg;
        public String url;
        public int isAudit;
        public int clientType;
        public int forcedUpdate;
    }
}
