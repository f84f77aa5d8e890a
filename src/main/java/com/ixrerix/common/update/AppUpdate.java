/*
 * Checks a server for a newer app version and drives the AllenVersionChecker dialogs for it.
 * checkAppUpdate sends the request with fixed client headers and parameters. The success callback
 * compares the server's versionCode with the installed one, reports the outcome to an
 * AppUpdateListener, and returns UIData only when an update exists. isForcedUpdate is written in
 * that callback and read later, when the library builds the custom version dialog, so it must be
 * set before UIData is returned. getPath picks the folder the APK downloads into.
 */
package com.ixrerix.common.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixrerix.common.Config;
import com.ixrerix.common.R;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.util.AppUtils;

import java.io.File;

public class AppUpdate {
    /**
     * Written on every reply that carries data and read by the version dialog to hide its cancel
     * button; it keeps its last value when a reply has no data.
     */
    private boolean isForcedUpdate = false;//是否强制更新
    private boolean isHaveUpdate = false;//是否有更新
    private static AppUpdate instance;

    private AppUpdate() {
    }

    /**
     * synchronized makes the lazy creation happen once, even if several threads make the first
     * call at the same time.
     */
    public static synchronized AppUpdate getInstance() {
        if (instance == null) {
            instance = new AppUpdate();
        }
        return instance;
    }

    public void checkAppUpdate(final Context context, final AppUpdateListener listener) {
        try {
            // Built from NetModule.testUrl on each call, so a reassigned host takes effect at the
            // next check.
            String url = NetModule.testUrl + "yzdj-api-app/api/update/search";
            // The APK is saved in a download folder inside the directory getPath chooses, for
            // example <external cache>/download/.
            StringBuilder path = new StringBuilder();
            path.append(getPath(context));
            path.append("/download/");
            HttpHeaders httpHeaders = new HttpHeaders();
            // These client-version values are literals; the update decision below uses the
            // installed version code from AppUtils instead.
            httpHeaders.put("clientVersionName", "2.2.3");
            httpHeaders.put("clientVersionCode", "43");
            httpHeaders.put("clientDeviceType", "android");
            httpHeaders.put("client_device", AppUtils.getManufacturer());
            httpHeaders.put("clientSystemType", AppUtils.getSDKVersionName());
            httpHeaders.put("clientAppName", Config.clientAppName);
            HttpParams httpParams = new HttpParams();
            httpParams.put("clientType", 1);
            httpParams.put("versionCode", 43);
            httpParams.put("versionName", "2.2.3");


            AllenVersionChecker
                    .getInstance()
                    .requestVersion()
                    .setRequestUrl(url)
                    .setHttpHeaders(httpHeaders)
                    .setRequestParams(httpParams)
                    .request(new RequestVersionListener() {
                        @Override
                        public UIData onRequestVersionSuccess(String result) {
                            // A reply that parses to null, or one without data, skips straight to
                            // the final report of 1 without calling isHaveAppUpdate.
                            UpdateModule updateModule = JSON.parseObject(result, UpdateModule.class);
                            String downloadUrl = null, versionName = null, updateMsg = null;
                            int versionCode = 0;
                            int isAudit = 0;
                            int forcedUpdate = 0;
                            if (updateModule != null && updateModule.data != null) {
                                downloadUrl = updateModule.data.url;
                                versionName = updateModule.data.versionName;
                                versionCode = updateModule.data.versionCode;
                                updateMsg = updateModule.data.updateMsg;
                                isAudit = updateModule.data.isAudit;
                                forcedUpdate = updateModule.data.forcedUpdate;
                                String vName = AppUtils.getVName(context);
                                // The installed version code comes back as a string and is parsed
                                // here, so it can be compared with the server's integer
                                // versionCode.
                                int vCode = Integer.parseInt(AppUtils.getVcode(context));
                                Log.i("MainActivity", "当前versionNane：" + vName + "\n"
                                        + "服务器versionName：" + versionName + "\n"
                                        + "服务器versionCode：" + versionName + "\n"
                                        + "当前versionCode：" + vCode + "\n"
                                        + "强制更新：" + forcedUpdate + "\n"
                                        + "服务器serviceVersionCode：" + versionCode);
                                // Any value other than 1 counts as optional; the flag has to be
                                // set before UIData is returned because the version dialog reads
                                // it.
                                if (forcedUpdate == 1) {
                                    isForcedUpdate = true;
                                } else {
                                    isForcedUpdate = false;
                                }

                                // An update needs both a strictly higher server code and a
                                // download URL. Server 44 against installed 43 with a URL reports
                                // 0 and true, while 43 against 43, or 44 with an empty URL, falls
                                // through to false and 1.
                                if (versionCode > vCode && !TextUtils.isEmpty(downloadUrl)) {
                                    // Only this path reports 0 and returns UIData; every other
                                    // outcome in this callback reaches updateListener(1) once.
                                    listener.updateListener(0);
                                    isHaveUpdate = true;
                                    listener.isHaveAppUpdate(isHaveUpdate, versionName);
                                    // The title carries the version name, which the custom dialog
                                    // shows with a leading V; the content carries the update
                                    // message.
                                    UIData uiData = UIData.create();
                                    uiData.setTitle(versionName);//versionName
                                    uiData.setDownloadUrl(downloadUrl);//downUrl
                                    uiData.setContent(updateMsg);//updateMsg
                                    return uiData;
                                }
                                isHaveUpdate = false;

                                listener.isHaveAppUpdate(isHaveUpdate, versionName);
                            }
                            // No update, or no usable answer: "no update" is reported once, here.
                            listener.updateListener(1);
                            return null;
                        }

                        @Override
                        public void onRequestVersionFailure(String message) {
                            // A failed request reports 1 without calling isHaveAppUpdate, so it
                            // looks the same as "no update" through updateListener.
                            listener.updateListener(1);
                        }
                    })
                    .setCustomVersionDialogListener(createCustomDialog())
                    .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
                    .setDownloadAPKPath(path.toString())
                    .executeMission(context);
        } catch (Exception e) {  //异常处理
            // Errors thrown while the request is being set up are only printed, then reported as
            // 1, the same as a failed check.
            e.printStackTrace();
            listener.updateListener(1);
        }
    }

    /**
     * 自定义对话框
     */
    private CustomVersionDialogListener createCustomDialog() {
        // The library calls this lambda to show the version dialog and passes it the UIData
        // returned by the success callback; a title of 2.3.0 is shown as V2.3.0.
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_layout_custom_update_bg);
            TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
            TextView tvVersionName = baseDialog.findViewById(R.id.tv_version_name);
            Button button = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);

            tvMsg.setText(versionBundle.getContent());
            tvVersionName.setText("V" + versionBundle.getTitle());
            // Both cancel routes are switched off here, overriding BaseDialog's outside-touch
            // default, so only the layout's own buttons remain.
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.setCancelable(false);

            // For a forced update the cancel button is removed, so the user has no dismiss control
            // besides the remaining buttons.
            if (isForcedUpdate) {//如果是强制更新按钮设置不可见
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }
            return baseDialog;
        };
    }

    /**
     * 自定义下载进度对话框
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            // Highest progress seen so far; a new listener is created on each checkAppUpdate call,
            // so this starts at 0 for every check.
            int progress = 0;

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The dialog starts out blank; updateUI fills in its progress bar and percentage
                // text.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_layout_custom_download_bg);
                baseDialog.setCancelable(false);
                return baseDialog;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void updateUI(Dialog dialog, int progressNumber, UIData versionBundle) {
                NumberProgressBar mProgressBar = dialog.findViewById(R.id.mProgressBar);
                TextView tvProgressValue = dialog.findViewById(R.id.tv_progress_value);
                // Lower values are ignored so the bar never moves backwards: 40 then 35 leaves 40%
                // on screen, while 40 then 40 still redraws.
                if (progressNumber >= progress) {
                    progress = progressNumber;
                    mProgressBar.setProgress(progress);
                    tvProgressValue.setText(progress + "%");
                }
            }
        };
    }

    /**
     * Uses the app's external cache dir when external storage is mounted, and falls back to the
     * internal files dir when storage is not mounted or getExternalCacheDir returns null.
     */
    public static String getPath(Context context) {
        //判断是否存在SD卡
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                return context.getFilesDir().getAbsolutePath();
            }
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }
}
