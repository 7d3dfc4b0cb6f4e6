package com.torleren.util.kotlin

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner

/** Calls [callback] with each changed key while [owner] lives. */
fun SharedPreferences.observe(owner: LifecycleOwner, callback: (SharedPreferences, String) -> Unit) {
    if (!owner.lifecycle.isAlive) return
    val listener = SharedPreferencesOnSharedPreferenceChangeListener(owner, this, callback)
    registerOnSharedPreferenceChangeListener(listener)
    owner.lifecycle.addObserver(listener)
}
