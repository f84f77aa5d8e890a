/*
 * Pairs a row type with its News, so the multi-type adapter can pick a layout through getItemType.
 * The type is fixed at construction, while the content can be replaced.
 */
package com.ixrerix.familydoctor.person.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrerix.common.bean.News;

/**
 * 资讯列表的一行：itemType决定使用哪种布局，content为资讯本身
 */
public class MultipleItem implements MultiItemEntity {

    private int itemType;
    private News content;

    public MultipleItem(int itemType, News content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public News getContent() {
        return content;
    }

    public void setContent(News content) {
        this.content = content;
    }
}
