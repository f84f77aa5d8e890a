// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): DownloadBuilder, which runs an update
// check. executeMission() sends the version request (okhttp, GET) and gives the answer to the
// RequestVersionListener on the main thread; when it returns a UIData, the app's version dialog is
// shown. Its versionchecklib_version_dialog_commit view downloads the APK into the download path
// while the app's downloading dialog shows the progress; versionchecklib_version_dialog_cancel
// closes the dialog.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final RequestVersionBuilder versionRequest;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private String downloadAPKPath;

    DownloadBuilder(RequestVersionBuilder versionRequest, RequestVersionListener requestVersionListener) {
        this.versionRequest = versionRequest;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    /** The directory the APK is downloaded into. */
    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public void executeMission(final Context context) {
        // The stub always sends a GET with the params in the query string, whereas the library
        // also offers POST and POST-JSON requests through the version request builder.
        HttpUrl.Builder url = HttpUrl.get(versionRequest.requestUrl).newBuilder();
        if (versionRequest.requestParams != null) {
            for (Map.Entry<String, Object> param : versionRequest.requestParams.entrySet()) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (versionRequest.httpHeaders != null) {
            for (Map.Entry<String, String> header : versionRequest.httpHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    final String result = body.string();
                    if (response.isSuccessful()) {
                        mainHandler.post(() -> {
                            UIData uiData = requestVersionListener.onRequestVersionSuccess(result);
                            if (uiData != null) {
                                showVersionDialog(context, uiData);
                            }
                        });
                    } else {
                        final String message = response.code() + " " + response.message();
                        mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(message));
                    }
                }
            }
        });
    }

    private void showVersionDialog(Context context, UIData uiData) {
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findView(context, dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context, uiData);
            });
        }
        View cancel = findView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void download(Context context, final UIData uiData) {
        final Dialog downloading = customDownloadingDialogListener != null
                ? customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData) : null;
        if (downloading != null) {
            downloading.show();
        }
        final File apk = new File(downloadAPKPath, context.getPackageName() + ".apk");
        Request request = new Request.Builder().url(uiData.getDownloadUrl()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed(downloading, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: " + response.code() + " " + response.message());
                    }
                    File dir = apk.getParentFile();
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create directory " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown) {
                                shown = progress;
                                showProgress(downloading, progress, uiData);
                            }
                        }
                    }
                    // Unlike the library, which then offers to install the downloaded APK and by
                    // default also shows a download notification, this stub only logs the file and
                    // dismisses the downloading dialog.
                    showProgress(downloading, 100, uiData);
                    Log.i(TAG, "downloaded " + apk);
                    mainHandler.post(() -> {
                        if (downloading != null) {
                            downloading.dismiss();
                        }
                    });
                } catch (IOException e) {
                    downloadFailed(downloading, e);
                }
            }
        });
    }

    private void showProgress(final Dialog downloading, final int progress, final UIData uiData) {
        if (downloading != null) {
            mainHandler.post(() -> customDownloadingDialogListener.updateUI(downloading, progress, uiData));
        }
    }

    private void downloadFailed(final Dialog downloading, IOException e) {
        // A failure is only logged and the downloading dialog closed, whereas the library shows a
        // download-failed dialog that lets the user retry.
        Log.e(TAG, "download failed", e);
        mainHandler.post(() -> {
            if (downloading != null) {
                downloading.dismiss();
            }
        });
    }
}
