package com.torleren.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import java.net.URISyntaxException

/**
 * Opens deep links (an ad's deeplink, a non-web link in a page) in the app that handles them.
 */
object DeepLinkOpener {

    /** The intent a deep link stands for; null for an empty or malformed link. */
    fun parseIntent(uri: String?): Intent? {
        if (uri.isNullOrBlank()) return null
        return try {
            Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null)
        } catch (e: URISyntaxException) {
            null
        }
    }

    /** Starts the deep link's app; false when no app takes it. */
    fun openIntent(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    fun openUrl(context: Context, url: String): Boolean = parseIntent(url)?.let { openIntent(context, it) } ?: false
}
