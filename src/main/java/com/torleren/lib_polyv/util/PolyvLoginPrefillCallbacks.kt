/*
 * Activity lifecycle callbacks that, once registered on an Application, fill the fields of each
 * newly created PolyvCloudClassLoginActivity with the app ID, secret and user ID from PolyvServer.
 * onActivityCreated checks the activity type and defers the fill to the main looper. All other
 * lifecycle events are ignored.
 */
package com.torleren.lib_polyv.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import com.easefun.polyv.cloudclassdemo.R
import com.easefun.polyv.cloudclassdemo.login.PolyvCloudClassLoginActivity

object PolyvLoginPrefillCallbacks : Application.ActivityLifecycleCallbacks {

    private fun fillDemoCredentials(activity: Activity) {
        // This cast holds only because onActivityCreated checks the type first; with any other
        // activity it would throw ClassCastException.
        activity as PolyvCloudClassLoginActivity
        activity.findViewById<EditText>(R.id.app_id).setText(PolyvServer.appId)
        activity.findViewById<EditText>(R.id.app_secert).setText(PolyvServer.appSecret)
        activity.findViewById<EditText>(R.id.user_id).setText(PolyvServer.userId)
        // The channel and video ID fields are set to empty text, so any text they already held is
        // cleared.
        activity.findViewById<EditText>(R.id.channel_id).setText("")
        activity.findViewById<EditText>(R.id.playback_channel_id).setText("")
        activity.findViewById<EditText>(R.id.playback_user_id).setText(PolyvServer.userId)
        activity.findViewById<EditText>(R.id.playback_video_id).setText("")
        activity.findViewById<EditText>(R.id.playback_app_id).setText(PolyvServer.appId)
        activity.findViewById<EditText>(R.id.playback_app_secret).setText(PolyvServer.appSecret)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PolyvCloudClassLoginActivity) {
            // The fill is posted instead of run directly because this callback runs inside the
            // activity's onCreate, usually before the content view is set. Calling findViewById at
            // that point could return null for these IDs.
            Handler(Looper.getMainLooper()).post {
                fillDemoCredentials(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
