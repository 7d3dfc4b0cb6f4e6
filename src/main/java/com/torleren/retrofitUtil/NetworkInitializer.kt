package com.torleren.retrofitUtil

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The network flavor's start: loads the default preferences, where DebugSettings keeps the
 * hosts, before the first request reads them.
 */
class NetworkInitializer {
    companion object {
        fun init(context: Context) {
            PreferenceManager.getDefaultSharedPreferences(context).all
        }
    }
}
