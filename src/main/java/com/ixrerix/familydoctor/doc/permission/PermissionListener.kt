/*
 * Receives the outcome of a permission request: all granted, or some refused.
 */
package com.ixrerix.familydoctor.doc.permission

interface PermissionListener {
    /**
     * 所有申请的权限都同意了
     */
    fun successful(permissions: List<String?>)

    /**
     * 有权限没有被同意
     */
    fun failed(permissions: List<String?>)
}
