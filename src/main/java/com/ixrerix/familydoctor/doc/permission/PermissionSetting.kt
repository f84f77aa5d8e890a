/*
 * Shows a non-cancelable dialog that lists permissions the user has always denied and offers to
 * open the app's permission settings. Each public overload reduces its host to a Context and
 * funnels into one private builder. The positive button opens the settings screen through
 * AndPermission and reports onComeback on return. The negative button reports onAlwaysDeniedCancel
 * with the original list. Either callback is skipped when the listener is null.
 */
package com.ixrerix.familydoctor.doc.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.support.v7.app.AlertDialog
import android.text.TextUtils

import com.orhanobut.logger.Logger
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import com.ixrerix.familydoctor.person.R
import com.ixrerix.familydoctor.person.utils.ToastUtils

/**
 * 申请的权限被始终禁止之后的操作
 */
class PermissionSetting {
    /**
     * activity权限设置
     *
     * @param activity    activity
     * @param permissions 没有通过的权限组
     * @param listener    listener
     */
    fun showSetting(activity: Activity, permissions: List<String?>, listener: AlwaysDeniedPermissionListener?) {
        // An Activity is a Context, so the cast only serves to select the private builder.
        showSetting(activity as Context, listener, permissions)
    }

    /**
     * fragment权限设置
     *
     * @param fragment    fragment
     * @param permissions 没有通过的权限组
     * @param listener    listener
     */
    fun showSetting(fragment: Fragment, permissions: List<String?>, listener: AlwaysDeniedPermissionListener?) {
        val activity = fragment.activity
        // fragment.activity is an Activity, so this resolves to the Activity overload rather than
        // back into this one.
        showSetting(activity, permissions, listener)
    }

    /**
     * 兼容包fragment权限设置
     *
     * @param fragment    fragment
     * @param permissions 没有通过的权限组
     * @param listener    listener
     */
    fun showSetting(fragment: android.support.v4.app.Fragment, permissions: List<String?>, listener: AlwaysDeniedPermissionListener?) {
        val activity = fragment.activity
        // A support Fragment whose activity is null gets no dialog, and the listener is never
        // called.
        if (activity != null) {
            showSetting(activity as Activity, permissions, listener)
        } else {
            Logger.d(" fragment.activity==null")
            ToastUtils.normal("获取权限失败")
        }
    }

    /**
     * context权限设置
     *  @param context 上下文context
     * @param permissions 被始终拒绝的权限
     * @param listener listener
     */
    fun showSetting(context: Context, permissions: List<String?>, listener: AlwaysDeniedPermissionListener?) {
        showSetting(context, listener, permissions)
    }

    /**
     * Same name and parameter types as the public Context overload, so the listener and the list
     * swap places to keep the two signatures distinct.
     */
    private fun showSetting(context: Context, listener: AlwaysDeniedPermissionListener?, permissions: List<String?>) {
        val permissionNames = Permission.transformText(context, permissions) //将权限名称转换成权限组名称
        // The group names are joined one per line and passed as the string resource's format
        // argument.
        val message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames))

        // Not cancelable, so back presses and outside taps cannot close it without one of the two
        // buttons running.
        AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.button_positive) { dialog, which -> setPermission(context, listener) }
                .setNegativeButton(com.ixrerix.common.R.string.cancel) { dialog, which ->
                    listener?.onAlwaysDeniedCancel(permissions)
                }
                .show()
    }

    /**
     * 提示用户去设置界面设置
     *
     * @param context 上下文
     */
    private fun setPermission(context: Context, listener: AlwaysDeniedPermissionListener?) {
        AndPermission.with(context)
                .runtime()
                .setting()
                .onComeback {
                    ToastUtils.normal("用户从设置界面回来")
                    // Only reports the return from settings; whether the permission is now granted
                    // is not checked here.
                    listener?.onComeback()
                }
                .start()
    }

}
