package com.torleren.ui.welcome

/**
 * Host of [CrashLogUploaderFragment]: told once the welcome steps are over.
 */
interface EmojiVariantManager {
    fun onWelcomeFinished()
}
