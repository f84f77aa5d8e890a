package com.ixrerix.familydoctor.doc.permission

/**
 * 权限管理监听
 */
abstract class SimplePermissionListener : PermissionListener {
    /**
     * 同意权限
     */
    abstract override fun successful(permissions: List<String?>)

    /**
     * 拒绝权限
     */
    override fun failed(permissions: List<String?>) {}
}
