package com.torleren.util

import android.content.Context
import com.torleren.util.sp.PrefsStore

/**
 * The app's record of where it was installed from and of what was browsed, in its own preferences
 * file.
 */
class PlayStoreChecker(context: Context) : PrefsStore(context, "play_store_checker")
