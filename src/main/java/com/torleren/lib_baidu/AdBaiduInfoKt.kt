/*
 * Extension accessors that read an AdBaiduInfo's native assets by fixed position (title 0, image
 * 1, description 2) and choose its click target. The deeplink is used only when it parses into an
 * Intent that an installed activity can handle; otherwise the plain link URL is used.
 */
package com.torleren.lib_baidu

import android.content.Intent
import com.torleren.bean.AdBaiduInfo
import com.torleren.lib_ad.AdSdk
import com.torleren.util.DeepLinkOpener

/**
 * 获取广告宣传标题文字。
 */
inline val AdBaiduInfo.titleText: String? get() = admnative?.assets?.get(0)?.title?.text

/**
 * 获取广告地址。
 */
inline fun AdBaiduInfo.getClickUrl(): String? = if (hasDeeplinkIntent) admnative?.link?.deeplink else admnative?.link?.url

/**
 * 获取广告图片地址。
 */
inline val AdBaiduInfo.imageUrl: String? get() = admnative?.assets?.get(1)?.img?.url

/**
 * 获取广告描述。
 */
inline val AdBaiduInfo.adDescription: String? get() = admnative?.assets?.get(2)?.data?.value

/**
 * 获取是否有有效的deeplink。
 */
inline val AdBaiduInfo.hasDeeplinkIntent
    get() = resolveDeeplinkIntent() != null

/**
 * 获取有效的deeplink。
 */
fun AdBaiduInfo.resolveDeeplinkIntent(): Intent? {
    val intent = DeepLinkOpener.parseIntent(admnative?.link?.deeplink)
    // An empty activity query means nothing would handle the deeplink. In that case null is
    // returned, and getClickUrl falls back to the URL.
    return if (intent != null && AdSdk.appContext.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
        // 有处理activity, 则可以使用。
        intent
    } else null
}

/**
 * ad对象的唯一id。
 */
inline val AdBaiduInfo.id: Int get() = hashCode()
