package com.torleren.util.sp

import android.content.SharedPreferences

/** Preferences kept in the given SharedPreferences. */
open class BaseSharedPreferences(sp: SharedPreferences) : SpPreferences(sp)
