package com.torleren.lib_ad36kr

import android.content.Intent
import com.torleren.bean.Ad36Kr
import com.torleren.lib_ad.AdSdk
import com.torleren.util.DeepLinkOpener
import java.util.Locale

/**
 * 是否含有可用的deeplink
 */
fun Ad36Kr.hasDeepLink(): Boolean {
    // Each call queries the package manager, so clickUrl pays this cost as well.
    return resolveDeepLinkIntent() != null
}


/**
 * 广告响应唯一Id。
 * 使用 `cid` 的哈希或 `session_id` 得到的Id。
 */
val Ad36Kr.stableId: Int
    get() = cid?.hashCode() ?: session_id?.toIntOrNull() ?: 0

/**
 * 封面。视频广告优先使用视频封面，取不到则取第一张封面。
 */
val Ad36Kr.coverUrl: String?
    get() = when {
        isVideo() && video_cover != null -> video_cover.cover_src
        else -> image_urls?.getOrNull(0)
    }

/**
 * 点击目标。
 * 优先返回deeplink，若没有则返回landing_url
 */
val Ad36Kr.clickUrl: String?
    get() = if (hasDeepLink()) deeplink_url else landing_url

/**
 * 格式化后的视频时长
 */
val Ad36Kr.durationText: String?
    get() {
        // The duration is in milliseconds and shown as total minutes and seconds, so 90000 becomes
        // "01:30" and only minutes and seconds appear.
        return video?.duration?.let {
            val ms = it.toLong()
            String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)
        }
    }

/**
 * 视频广告 视频地址
 */
val Ad36Kr.videoUrl: String?
    get() {
        return if (isVideo()) video?.src else null
    }

/**
 * 解析deeplink
 */
fun Ad36Kr.resolveDeepLinkIntent(): Intent? {
    // Returns null when the link does not parse or no installed activity can handle it.
    val intent: Intent = DeepLinkOpener.parseIntent(deeplink_url) ?: return null
    return intent.takeIf {
        AdSdk.appContext.packageManager.queryIntentActivities(it, 0).isNotEmpty()
    }
}
