/*
 * Describes one activity by its process, package and class name, and turns a lifecycle event into
 * a broadcast intent that carries both the event and this description.
 */
package com.torleren.app.callback

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityInfo(
    val processName: String,
    val packageName: String,
    val activityClassName: String,
) : Parcelable {

    fun createCallbackIntent(event: Lifecycle.Event): Intent =
        Intent(ACTION_ACTIVITY_LIFECYCLE_CALLBACK).apply {
            // Limiting the intent to packageName means only receivers in that package get the
            // broadcast.
            setPackage(packageName)
            putExtra(EXTRA_EVENT, event)
            putExtra(EXTRA_ACTIVITY_INFO, this@ActivityInfo)
        }

    companion object {
        internal const val EXTRA_EVENT = "event"
        internal const val EXTRA_ACTIVITY_INFO = "activityInfo"

        /**受到此Action则是多进程间生命周期*/
        internal const val ACTION_ACTIVITY_LIFECYCLE_CALLBACK =
            "com.torleren.MULTI_PROCESS_ACTIVITY_LIFECYCLE_CALLBACK"
    }
}
