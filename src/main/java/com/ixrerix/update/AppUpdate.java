/*
 * Checks a remote endpoint for a newer app version, reports the outcome to an AppUpdateListener
 * and returns the data that AllenVersionChecker uses to show a custom update dialog and then a
 * download-progress dialog. The one shared instance keeps the forced-update flag set by the
 * success callback. The dialog factory reads that flag to hide the cancel button. Downloads go to
 * a "download" folder under the directory chosen by getPath.
 */
package com.ixrerix.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.util.AppUtils;

import java.io.File;

public class AppUpdate {

    /**
     * Lazily created by getInstance, so every caller shares the same flags.
     */
    private static AppUpdate instance;
    /**
     * Written in onRequestVersionSuccess and read by the version-dialog lambda, so the dialog
     * reflects the most recent server reply.
     */
    private boolean isForcedUpdate = false;
    private boolean isHaveUpdate = false;

    private AppUpdate() {
    }


    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized AppUpdate getInstance() {
        if (instance == null) {
            instance = new AppUpdate();
        }
        return instance;
    }


    /**
     * Reports status 0 when a newer version with a download URL exists, otherwise 1, whether the
     * cause is no update, an unparsable reply, a request failure or an exception thrown while
     * building the request.
     */
    public void checkAppUpdate(final Context context, final AppUpdateListener listener) {
        try {
            // For example, an external cache dir of /x/cache yields /x/cache/download/.
            final String downloadPath = getPath(context)
                    + "/download/";
            // The query sends clientType=1 and the installed version code so the server can answer
            // for this build.
            AllenVersionChecker
                    .getInstance()
                    .requestVersion()
                    .setRequestUrl(NetModule.testUrl + "yzdj-api-app/api/update/search?clientType=1&versionCode=" + AppUtils.getVcode(context))
                    .request(new RequestVersionListener() {
                        @Nullable
                        @Override
                        public UIData onRequestVersionSuccess(String result) {
                            // A null parse result or a missing data object falls through to status
                            // 1 below.
                            UpdateModule updateModule = JSON.parseObject(result, UpdateModule.class);
                            if (updateModule != null && updateModule.data != null){
                                    String downloadUrl = updateModule.data.url;
                                    String versionName = updateModule.data.versionName;
                                    int versionCode = updateModule.data.versionCode;
                                    String updateMsg = updateModule.data.updateMsg;
                                    int isAudit = updateModule.data.isAudit;
                                    int forcedUpdate = updateModule.data.forcedUpdate;

                                    String currentVersionName = AppUtils.getVName(context);
                                    // The installed version code arrives as text and is parsed
                                    // here to compare it numerically with the server's integer
                                    // code.
                                    int currentVersionCode = Integer.parseInt(AppUtils.getVcode(context));
                                    Log.i("MainActivity", "当前versionNane：" + currentVersionName + "\n" + "服务器versionName：" + versionName + "\n" + "服务器versionCode：" + versionName + "\n" + "当前versionCode：" + currentVersionCode + "\n" + "强制更新：" +forcedUpdate+"\n"+
                                            "服务器serviceVersionCode：" + versionCode);
                                    // Only the value 1 marks the update as forced; any other
                                    // number is treated as optional.
                                    if (forcedUpdate == 1) {
                                        isForcedUpdate = true;
                                    } else{
                                        isForcedUpdate = false;
                                    }
                                    // Server code 12 against installed 11 with a non-empty URL
                                    // gives an update, while 11 against 11, or an empty URL, gives
                                    // none.
                                    if (versionCode > currentVersionCode && !TextUtils.isEmpty(downloadUrl)) {
                                        // The listener hears status 0 and the availability flag
                                        // before the dialog data is returned to the checker.
                                        listener.updateListener(0);
                                        isHaveUpdate = true;
                                        listener.isHaveAppUpdate(isHaveUpdate, versionName);
                                        //如果versionCode大于app里的versionCode，就显示更新Dialog
                                        //注意！这里的downloadUrl是你app最新版本的下载地址
                                        return UIData.create().setTitle(versionName).setDownloadUrl(downloadUrl).setContent(updateMsg);
                                    } else {
                                        // Here the listener gets the availability flag first and
                                        // status 1 second, the reverse of the update branch.
                                        isHaveUpdate = false;
                                        listener.isHaveAppUpdate(isHaveUpdate, versionName);
                                        listener.updateListener(1);
                                        return null;
                                    }
                            }
                            //没有获取最新版本信息
                            listener.updateListener(1);
                            // Returning null gives the checker no dialog data for this reply.
                            return null;
                        }

                        // A failed request reports the same status 1 as a reply with no newer
                        // version.
                        @Override
                        public void onRequestVersionFailure(String message) {
                            //没有获取最新版本信息
                            listener.updateListener(1);
                        }
                    }).setCustomVersionDialogListener(createCustomDialog())
                    .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
                    .setDownloadAPKPath(downloadPath)
                    .executeMission(context);
        } catch (Exception e) {
            // Catches only exceptions thrown while the request is built and started.
            e.printStackTrace();
            //没有获取最新版本信息
            listener.updateListener(1);
        }
    }


    /**
     * The lambda runs when the checker asks for the version dialog and reads isForcedUpdate at
     * that moment, so a forced update offers no cancel button.
     */
    private CustomVersionDialogListener createCustomDialog() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_layout_custom_update_bg);
            TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
            TextView tvVersionName = baseDialog.findViewById(R.id.tv_version_name);
            Button button = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            tvMsg.setText(versionBundle.getContent());
            tvVersionName.setText("V"+versionBundle.getTitle());
            baseDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by back press or an outside touch, so the buttons are
            // the only way to close it.
            baseDialog.setCancelable(false);
            if (isForcedUpdate){
                button.setVisibility(View.GONE);
            } else{
                button.setVisibility(View.VISIBLE);
            }
            return baseDialog;
        };
    }

    /**
     * The anonymous listener holds its own progress field, so each dialog created by this method
     * tracks its highest value separately.
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            // Highest percentage shown so far, starting at 0.
            int progress = 0;
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_layout_custom_download_bg);
                baseDialog.setCancelable(false);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                NumberProgressBar numberProgressBar = dialog.findViewById(R.id.mProgressBar);
                TextView tvProgressValue = dialog.findViewById(R.id.tv_progress_value);
                // A lower value than one already shown is ignored, so after 40 a late 35 leaves
                // the bar at 40.
                if (progress>=this.progress){
                    this.progress = progress;
                    numberProgressBar.setProgress(progress);
                    tvProgressValue.setText(progress+"%");
                }
            }
        };
    }

    /**
     * Prefers the external cache directory when storage is mounted and that directory is
     * available.
     */
    public static String getPath(Context context) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalCacheDir();
            if (null != file) {
                return file.getAbsolutePath();
            }
            // getExternalCacheDir can return null even when storage is mounted, so the internal
            // files directory is used instead.
            return context.getFilesDir().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

}
