/*
 * An immutable description of one share button: its label, drawable resource, the Umeng
 * SHARE_MEDIA platform it shares to, and a tag string. It has getters only, so the values are
 * fixed at construction.
 */
package com.ixrerix.familydoctor.person.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗中的一个按钮
 */
public class ShareButtonBean {

    private String title;
    private int imageRes;
    private SHARE_MEDIA umengShareMedia;
    private String tag;

    public ShareButtonBean(String title, int imageRes, SHARE_MEDIA umengShareMedia, String tag) {
        this.title = title;
        this.imageRes = imageRes;
        this.umengShareMedia = umengShareMedia;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public SHARE_MEDIA getUmengShareMedia() {
        return umengShareMedia;
    }

    public String getTag() {
        return tag;
    }
}
