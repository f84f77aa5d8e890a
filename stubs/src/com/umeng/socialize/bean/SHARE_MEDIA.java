// Stand-in for the umeng share SDK (com.umeng.socialize): SHARE_MEDIA, the platforms a share or a
// third-party login goes to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    MORE,
    SMS,
    EMAIL,
    FLICKR,
    FOURSQUARE,
    TUMBLR,
    POCKET,
    PINTEREST,
    INSTAGRAM,
    GOOGLEPLUS,
    YNOTE,
    EVERNOTE
}
