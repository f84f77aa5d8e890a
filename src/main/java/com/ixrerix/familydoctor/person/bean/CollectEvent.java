/*
 * A plain event holder whose three public fields the constructor sets once, for the receiver to
 * read.
 */
package com.ixrerix.familydoctor.person.bean;

import com.ixrerix.common.bean.News;

/**
 * 收藏/取消收藏事件；isLoad为true时由接收方发起请求，pos为列表位置
 */
public class CollectEvent {

    public News news;
    public boolean isLoad;
    public int pos;

    public CollectEvent(News news, boolean isLoad, int pos) {
        this.news = news;
        this.isLoad = isLoad;
        this.pos = pos;
    }
}
