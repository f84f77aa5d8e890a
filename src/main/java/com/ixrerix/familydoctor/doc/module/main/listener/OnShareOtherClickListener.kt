package com.ixrerix.familydoctor.doc.module.main.listener

/**
 * 分享点击监听器
 */
interface OnShareOtherClickListener {
    /**
     * 感兴趣
     */
    fun onInterestClick()

    /**
     * 收藏
     */
    fun onFavoriteClick()
}
