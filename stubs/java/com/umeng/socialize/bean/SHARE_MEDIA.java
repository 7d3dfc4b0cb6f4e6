package com.umeng.socialize.bean;

/**
 * Plain stand-in for UMeng share's (com.umeng.umsdk:share-core, a share service that is not
 * rebuilt) SHARE_MEDIA: the share targets the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE,
    MORE;

    /** The platform's name as the share SDK reports it. */
    public String platformName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
