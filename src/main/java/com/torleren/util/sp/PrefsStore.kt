package com.torleren.util.sp

import android.content.Context

/** Preferences kept in the app's preferences file of the given name. */
open class PrefsStore(context: Context, name: String) :
    SpPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE))
