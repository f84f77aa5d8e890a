/*
 * Shape fastjson parses the update reply into: a code and msg around a DataBean, whose
 * versionCode, url and forcedUpdate decide whether AppUpdate offers an update.
 */
package com.ixrerix.common.update;

/**
 * @Description: 版本更新
 */
public class UpdateModule {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int clientType;
        public int forcedUpdate;
        public String updateMsg;
        public String url;
        public int versionCode;
        public String versionName;
        public int isAudit;
    }
}
