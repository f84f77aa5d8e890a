package com.ixrerix.familydoctor.person.permission;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 申请的权限被始终禁止之后，提示用户去设置界面开启
 */
public class PermissionSetting {

    private final Context mContext;

    public PermissionSetting(Context context) {
        this.mContext = context;
    }

    public void showSetting(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("以下权限已被禁止，请在设置中开启：\n" + TextUtils.join("\n", permissionNames))
                .setPositiveButton("去设置", (dialog, which) -> AndPermission.with(mContext).runtime().setting().start())
                .setNegativeButton("取消", null)
                .show();
    }
}
