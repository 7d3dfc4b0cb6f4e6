/*
 * Listens for the lifecycle broadcast action and passes each valid event to every registered
 * callback. Calling register subscribes the receiver and also installs an ActivityEventBroadcaster
 * on the Application, but only when the application context is an Application.
 */
package com.torleren.app.callback

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.content.IntentFilterBroadcastReceiver

/**生命周期广播器*/
object ActivityInfoReceiver :
    IntentFilterBroadcastReceiver(ActivityInfo.ACTION_ACTIVITY_LIFECYCLE_CALLBACK) {

    /**
     * Because this is a set, a callback added twice still gets each event only once.
     */
    private val callbacks = mutableSetOf<ActivityInfoCallback>()

    override fun register(context: Context) {
        super.register(context)

        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            ActivityEventBroadcaster()
        )
    }

    /**添加回调*/
    fun addCallback(callback: ActivityInfoCallback) =
        callbacks.add(callback)

    /**移除*/
    fun removeCallback(callback: ActivityInfoCallback) =
        callbacks.remove(callback)

    override fun onReceive(context: Context, intent: Intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent)
        // Intents that lack either extra, or whose event is not a Lifecycle.Event, return early
        // and reach no callback.
        val event = intent.getSerializableExtra(ActivityInfo.EXTRA_EVENT) as? Lifecycle.Event
            ?: return
        val activityInfoStringWrapper =
            intent.getParcelableExtra<ActivityInfo>(ActivityInfo.EXTRA_ACTIVITY_INFO)
                ?: return

        callbacks.forEach { it.onLifecycleEvent(activityInfoStringWrapper, event) }
    }

}
