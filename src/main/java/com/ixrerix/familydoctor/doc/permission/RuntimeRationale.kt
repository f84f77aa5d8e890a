/*
 * Explains to the user why the requested permissions are needed before AndPermission goes on with
 * the request. The decision goes back through the RequestExecutor: execute to continue, or cancel
 * to stop.
 */
package com.ixrerix.familydoctor.doc.permission

import android.content.Context
import android.support.v7.app.AlertDialog
import android.text.TextUtils

import com.yanzhenjie.permission.Permission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import com.ixrerix.familydoctor.person.R

/**
 * 显示希望用户授权的原因
 */
class RuntimeRationale : Rationale<List<String>> {
    override fun showRationale(context: Context?, data: List<String>?, executor: RequestExecutor?) {
        // With a null context or data, no dialog is shown and the executor is neither executed nor
        // cancelled.
        if (context != null && data != null) {
            val permissionNames = Permission.transformText(context, data)
            val message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames))

            // Not cancelable, so the request only moves on through one of the two buttons.
            AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton(R.string.button_positive) { dialog, which ->
                        if (executor != null)
                            executor.execute()
                    }
                    .setNegativeButton(com.ixrerix.common.R.string.cancel) { dialog, which ->
                        if (executor != null)
                            executor.cancel()
                    }
                    .show()
        }
    }
}
