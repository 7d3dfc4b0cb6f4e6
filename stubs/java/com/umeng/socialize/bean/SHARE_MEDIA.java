package com.umeng.socialize.bean;

/**
 * Plain stand-in for UMeng share's (com.umeng.umsdk:share-core, a share service that is not
 * rebuilt) SHARE_MEDIA: the share targets the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SINA("新浪微博"),
    QQ("QQ"),
    QZONE("QQ空间"),
    MORE("更多");

    private final String platformName;

    SHARE_MEDIA(String platformName) {
        this.platformName = platformName;
    }

    /** The name that the app shows for the platform. */
    public String platformName() {
        return platformName;
    }
}
