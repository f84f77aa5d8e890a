// Stand-in for the umeng share SDK (com.umeng.socialize): UMShareAPI, the entry of third-party
// login. With no WeChat or QQ client on the phone, getPlatformInfo answers (on the main thread)
// with onStart and then onError saying the client is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action code of a user-info request, passed back to the UMAuthListener. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE, NotInstalled.error(platform));
        });
    }

    /** No client app was started, so no result is waiting for a listener. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
