/*
 * Extension helpers that derive display and routing values from an AdxData: deep-link resolution,
 * cover, video and landing URLs, a key and a mm:ss duration label.
 */
package com.torleren.lib_adxdata

import android.content.Intent
import com.torleren.bean.AdxData
import com.torleren.lib_ad.AdSdk
import com.torleren.util.DeepLinkOpener
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Formats a duration, so it must not be shifted by the device's time zone
private val timeFormat = SimpleDateFormat("mm:ss", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun AdxData.resolveDeepLinkIntent(): Intent? {
    val intent = DeepLinkOpener.parseIntent(deep_link) ?: return null
    // The parsed intent is returned only if some installed activity can handle it, so a deep link
    // that no app handles counts as absent.
    val list = AdSdk.appContext.packageManager.queryIntentActivities(
        intent, 0
    )
    if (list.isEmpty()) {
        return null
    }
    return intent
}

/**
 * Uses the hash of the first source URL, else req_id parsed as an Int, else 0; for example, no
 * srcUrls and req_id "42" gives 42.
 */
fun AdxData.getAdKey(): Int {
    return srcUrls?.getOrNull(0)?.hashCode()
        ?: (req_id?.toIntOrNull() ?: 0)
}

fun AdxData.getCoverUrl(): String? {
    return if (isVideo()) video_cover else srcUrls?.getOrNull(0)
}

fun AdxData.getLandingUrl(): String? {
    return if (hasDeepLinkIntent()) deep_link else dUrl?.getOrNull(0)
}

fun AdxData.formatDuration(): String? {
    val duration = video_duration ?: return null
    // video_duration is treated as seconds, so 125 gives "02:05"; with only minute and second
    // fields, 3725 also gives "02:05".
    return timeFormat.format(duration * 1000)
}

fun AdxData.getVideoUrl(): String? {
    return if (isVideo()) {
        srcUrls?.getOrNull(0)
    } else {
        null
    }
}

fun AdxData.hasDeepLinkIntent(): Boolean = resolveDeepLinkIntent() != null
