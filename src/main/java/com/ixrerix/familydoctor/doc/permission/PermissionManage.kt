/*
 * Starts a runtime permission request through AndPermission from an Activity, a framework
 * Fragment, a support Fragment or a plain Context, with the same flow in every overload.
 * RuntimeRationale is attached so the library can show the reasons dialog, and a grant goes to
 * PermissionListener.successful. On a denial a toast is shown first. Then, if any denied
 * permission is marked always denied, the list goes to PermissionSetting's settings dialog and the
 * optional AlwaysDeniedPermissionListener. Otherwise it goes to PermissionListener.failed.
 */
package com.ixrerix.familydoctor.doc.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context

import com.yanzhenjie.permission.AndPermission
import com.ixrerix.familydoctor.person.utils.ToastUtils

/**
 * 权限管理工具类
 */
object PermissionManage {
    /**
     * Activity 获取权限
     *
     * @param activity     activity
     * @param listener     处理结果的回调
     * @param mPermissions 申请的权限
     */
    fun getPermission(activity: Activity, listener: PermissionListener, alwaysDeniedListener: AlwaysDeniedPermissionListener?, vararg mPermissions: String) {
        // The callbacks are only registered along the chain; nothing is asked until start() at its
        // end.
        AndPermission.with(activity)
                .runtime()// Android 6.0开始的动态权限
                .permission(*mPermissions) //选择申请的权限
                .rationale(RuntimeRationale())
                .onGranted { permissions -> listener.successful(permissions) }
                .onDenied { permissions ->
                    ToastUtils.normal("申请权限失败")


                    // If even one denied permission is marked always denied, the whole list goes
                    // to the settings dialog and listener.failed is not called at all, so with a
                    // null alwaysDeniedListener the caller gets no callback on this path.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        PermissionSetting().showSetting(activity, permissions, alwaysDeniedListener)
                    } else {
                        // Reached only when none of the denied permissions is marked always
                        // denied.
                        listener.failed(permissions)
                    }
                }
                .start()
    }

    /**
     * Fragment 获取权限
     *
     * @param fragment     fragment
     * @param listener     处理结果的回调
     * @param mPermissions 申请的权限
     */
    fun getPermission(fragment: Fragment, listener: PermissionListener, alwaysDeniedListener: AlwaysDeniedPermissionListener?, vararg mPermissions: String) {
        AndPermission.with(fragment)
                .runtime()// Android 6.0开始的动态权限
                .permission(*mPermissions) //选择申请的权限
                .rationale(RuntimeRationale())
                .onGranted { permissions -> listener.successful(permissions) }
                .onDenied { permissions ->
                    ToastUtils.normal("申请权限失败")


                    // The framework Fragment is passed on as is; PermissionSetting looks up its
                    // activity before building the dialog.
                    if (AndPermission.hasAlwaysDeniedPermission(fragment, permissions)) {
                        PermissionSetting().showSetting(fragment, permissions, alwaysDeniedListener)
                    } else {
                        listener.failed(permissions)
                    }
                }
                .start()
    }

    /**
     * 兼容包fragment 获取权限
     *
     * @param fragment     fragment
     * @param listener     处理结果的回调
     * @param mPermissions 申请的权限
     */
    fun getPermission(fragment: android.support.v4.app.Fragment, listener: PermissionListener, alwaysDeniedListener: AlwaysDeniedPermissionListener?, vararg mPermissions: String) {
        AndPermission.with(fragment)
                .runtime()// Android 6.0开始的动态权限
                .permission(*mPermissions) //选择申请的权限
                .rationale(RuntimeRationale())
                .onGranted { permissions -> listener.successful(permissions) }
                .onDenied { permissions ->
                    ToastUtils.normal("申请权限失败")


                    if (AndPermission.hasAlwaysDeniedPermission(fragment, permissions)) {
                        // For a support Fragment, PermissionSetting checks that its activity is
                        // not null and only logs and toasts if it is, so neither listener is
                        // called then.
                        PermissionSetting().showSetting(fragment, permissions, alwaysDeniedListener)
                    } else {
                        listener.failed(permissions)
                    }
                }
                .start()
    }

    /**
     * Context 获取权限
     *
     * @param context      context
     * @param listener     处理结果的回调
     * @param mPermissions 申请的权限
     */
    fun getPermission(context: Context, listener: PermissionListener, alwaysDeniedListener: AlwaysDeniedPermissionListener?, vararg mPermissions: String) {
        AndPermission.with(context)
                .runtime()// Android 6.0开始的动态权限
                .permission(*mPermissions) //选择申请的权限
                .rationale(RuntimeRationale())
                .onGranted { permissions -> listener.successful(permissions) }
                .onDenied { permissions ->
                    ToastUtils.normal("申请权限失败")

                    if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {

                        // With a plain Context no activity is looked up; the dialog is built on
                        // the given context itself.
                        PermissionSetting().showSetting(context, permissions, alwaysDeniedListener)
                    } else {
                        listener.failed(permissions)
                    }
                }
                .start()
    }

}
