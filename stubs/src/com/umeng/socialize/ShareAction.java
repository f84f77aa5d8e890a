// Stand-in for the umeng share SDK (com.umeng.socialize): ShareAction, a share of a web page to one
// platform. With no WeChat or QQ client on the phone, share() answers (on the main thread) with
// onStart and then onError saying the client is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA sharePlatform = platform;
        final UMShareListener shareListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            shareListener.onStart(sharePlatform);
            shareListener.onError(sharePlatform, NotInstalled.error(sharePlatform));
        });
    }
}
