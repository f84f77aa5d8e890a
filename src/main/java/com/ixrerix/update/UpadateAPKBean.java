package com.ixrerix.update;

public class UpadateAPKBean {
  //ID
  public int id;
  //版本名字
  public String version;
  //版本code
  public int versionCode;
  //更新内容
  public String updateMsg;
  //是否提交审核中
  public int isAudit;
  //是否强制更新
  public int forcedUpdate;
  //apk下载地址
  public String url;
  //客户端类型
  public int clientType;
  //app名字
  public String app;
}
