/*
 * Public-field record of one app version: code, name, client type, forced and audit flags, message
 * and download URL.
 */
package com.ixrerix.common.update;

/**
 * @Description: 版本更新
 */
public class UpadateAPKBean {

    public int id;
    public int versionCode;
    public String version;
    public String app;//app名
    public int clientType;
    public int forcedUpdate;
    public String updateMsg;//描述
    public String url;//下载url
    public int isAudit;
}
