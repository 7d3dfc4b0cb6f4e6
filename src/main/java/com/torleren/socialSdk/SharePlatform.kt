/*
 * Maps each share target offered here to its Umeng SHARE_MEDIA constant, and getPlatformName
 * reports that constant's own platform name.
 */
package com.torleren.socialSdk

import com.umeng.socialize.bean.SHARE_MEDIA

enum class SharePlatform(@JvmField val umeng: SHARE_MEDIA) {
    WEIXIN(SHARE_MEDIA.WEIXIN),
    WEIXIN_CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    SINA(SHARE_MEDIA.SINA),
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE),

    /**
     * 更多
     */
    MORE(SHARE_MEDIA.MORE);

    fun getPlatformName(): String = umeng.platformName()
}
