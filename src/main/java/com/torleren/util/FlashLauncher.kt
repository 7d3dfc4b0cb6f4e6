package com.torleren.util

import android.content.Context
import com.torleren.bean.main.Flash

/**
 * Opens the page that a flash (a home-feed or splash picture) points at.
 */
object FlashLauncher {

    fun open(context: Context, flash: Flash) {
        PageNavigator.navigate(context, flash.title, flash.imge_url, flash.page)
    }
}
