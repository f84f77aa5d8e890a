/*
 * Holds one information item with its author, its counts, the reader's flags and a list of
 * comments. Both News and CommentListBean implement Serializable, so a News with its comments can
 * be serialized as one object. CommentListBean is static, so it holds no reference to an enclosing
 * News.
 */
package com.ixrerix.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯
 */
public class News implements Serializable {

    public long id;
    public String infoType;
    public String title;
    public String content;
    public String coverPicture;
    public String remark;
    public String authorId;
    public String authorName;
    public String authorPortraitPath;
    public String publishTime;
    public String responsibilityStatement;
    public int likeAmount;
    public int authorFansCount;
    public boolean isLike;
    public boolean isAttention;
    public boolean isCollect;
    public boolean isBGXQ;
    public List<CommentListBean> commentList;

    public static class CommentListBean implements Serializable {

        public String commentPortraitPath;
        public String commentNickName;
        public String commentContent;
        public String commentCreateTime;
    }
}
