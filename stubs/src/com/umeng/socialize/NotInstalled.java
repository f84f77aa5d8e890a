// Stand-in for the umeng share SDK (com.umeng.socialize): the answer of a platform whose client app
// is not on the phone, which is how this stand-in answers every share and third-party login.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class NotInstalled {

    private NotInstalled() {
    }

    static Throwable error(SHARE_MEDIA platform) {
        String client;
        if (platform == SHARE_MEDIA.QQ) {
            client = "QQ";
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            client = "微信";
        } else {
            client = String.valueOf(platform);
        }
        return new Throwable("没有安装" + client + "客户端");
    }
}
