package com.ixrerix.familydoctor.doc.permission

/**
 * 如果是缺少某个权限
 */
interface AlwaysDeniedPermissionListener {
    /**
     * 用户从设置界面回来
     */
    fun onComeback()

    /**
     * 用户取消了设置
     */
    fun onAlwaysDeniedCancel(permission: List<String?>)
}
