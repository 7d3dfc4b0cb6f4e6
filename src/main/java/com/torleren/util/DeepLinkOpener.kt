package com.torleren.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import java.net.URISyntaxException

/**
 * Opens the deep links of ads and web pages in the apps that handle them.
 */
object DeepLinkOpener {

    /**
     * The intent a deep link (a URI or an intent: URI) stands for, limited to browsable
     * activities; null when the link is blank or malformed.
     */
    fun parseIntent(url: String?): Intent? {
        if (url.isNullOrBlank()) return null
        return try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } catch (e: URISyntaxException) {
            null
        }
    }

    /**
     * Starts [intent] and closes [activity], the bridge page it was opened from; false when no app
     * takes the intent.
     */
    fun openIntent(activity: Activity, intent: Intent): Boolean {
        val opened = start(activity, intent)
        activity.finish()
        return opened
    }

    /**
     * True when an app took the link, so a web view need not load it.
     */
    fun openUrl(context: Context, url: String): Boolean {
        val intent = parseIntent(url) ?: return false
        return start(context, intent)
    }

    private fun start(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
