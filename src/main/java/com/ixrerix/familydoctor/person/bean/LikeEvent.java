/*
 * Wraps the one News item whose like state the event reports.
 */
package com.ixrerix.familydoctor.person.bean;

import com.ixrerix.common.bean.News;

/**
 * 点赞/取消点赞事件
 */
public class LikeEvent {

    public News news;

    public LikeEvent(News news) {
        this.news = news;
    }
}
