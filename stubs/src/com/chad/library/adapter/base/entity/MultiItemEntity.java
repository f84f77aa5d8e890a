// Stand-in for BRVAH 2.9 (com.chad.library.adapter.base): MultiItemEntity, the item of a
// BaseMultiItemQuickAdapter, which tells the adapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
