// Stand-in for the umeng share SDK (com.umeng.socialize): UMImage, an image (by address) that goes
// with a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
