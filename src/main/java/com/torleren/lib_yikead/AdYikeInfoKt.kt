/*
 * Extension helpers that read fields from an AdYikeInfo's native payload and decide whether its
 * deeplink can be opened on this device. getClickUrl and hasDeeplinkIntent both rebuild the intent
 * through getDeeplinkIntent on every call.
 */
package com.torleren.lib_yikead

import android.content.Intent
import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.AdSdk
import com.torleren.util.DeepLinkOpener

/**
 * 产生最终点击结果的deeplinkIntent。
 */
fun AdYikeInfo.getDeeplinkIntent(): Intent? {
    val deeplink = admnative?.link?.deeplink
    // A null or unparsable deeplink ends here with null, so callers fall back to other targets.
    val intentFromDeepLink = DeepLinkOpener.parseIntent(deeplink) ?: return null
    val appContext = AdSdk.instance.appContext
    // Flags 0 asks the package manager for every matching activity; an empty list means no
    // installed app can handle the link.
    return if (appContext.packageManager.queryIntentActivities(intentFromDeepLink, 0).isEmpty()) {
        // 说明系统中无法相应此deeplink，返回null
        null
    } else {
        intentFromDeepLink
    }
}

/**
 * 第 0 个素材的标题文字
 */
fun AdYikeInfo.getTitle() = admnative?.assets?.get(0)?.title?.text

/**
 * 第 1 个素材的图片地址
 */
fun AdYikeInfo.getImageUrl() = admnative?.assets?.get(1)?.img?.url

/**
 * 第 2 个素材的数据值
 */
fun AdYikeInfo.getDataValue() = admnative?.assets?.get(2)?.data?.value

/**
 * 可打开 deeplink 时返回 deeplink，否则返回落地页地址
 */
fun AdYikeInfo.getClickUrl() = if (hasDeeplinkIntent()) admnative?.link?.deeplink else admnative?.link?.url

fun AdYikeInfo.hasDeeplinkIntent() = getDeeplinkIntent() != null

fun AdYikeInfo.hashOf() = hashCode()
