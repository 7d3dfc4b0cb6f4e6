package com.torleren.services

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.content.IntentFilterBroadcastReceiver

/**
 * Hears that a playing service finished a seek ([ServiceActions.ACTION_SEEK_COMPLETE]) for as long
 * as its owner lives.
 */
class MediaPlayServiceSeekCompileReceiver(private val onSeekComplete: () -> Unit) :
    IntentFilterBroadcastReceiver(ServiceActions.ACTION_SEEK_COMPLETE) {

    override fun onReceive(context: Context, intent: Intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent)
        onSeekComplete()
    }

    fun register(context: Context, owner: LifecycleOwner) {
        register(context)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                context.unregisterReceiver(this@MediaPlayServiceSeekCompileReceiver)
            }
        })
    }
}
