/*
 * Forwards SharedPreferences changes to a callback for as long as a lifecycle owner is alive. An
 * instance has to be registered both as a preference listener and as an observer of the owner's
 * lifecycle, because it unhooks itself from both on the first lifecycle event after
 * owner.lifecycle.isAlive turns false.
 */
package com.torleren.util.kotlin

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @Description: 自动管理生命周期的Preferences监听器
 */
internal class SharedPreferencesOnSharedPreferenceChangeListener(
        private val owner: LifecycleOwner,
        private val preferences: SharedPreferences,
        private val callback: (SharedPreferences, String) -> Unit
) : SharedPreferences.OnSharedPreferenceChangeListener,
        LifecycleEventObserver {
    /**
     * Null keys are dropped, and the callback receives the stored preferences instance rather than
     * the sharedPreferences argument.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key != null) callback(preferences, key)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 生命周期结束后移除观察者并解除监听
        if (!owner.lifecycle.isAlive) {
            owner.lifecycle.removeObserver(this)
            preferences.unregisterOnSharedPreferenceChangeListener(this)
        }
    }

}
