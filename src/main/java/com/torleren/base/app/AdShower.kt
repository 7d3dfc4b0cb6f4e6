/*
 * Queues an ad display as a deferred task on an ActivityIntentQueue; the task's dismiss listener
 * fires when the ad's show callback runs.
 */
package com.torleren.base.app

import androidx.fragment.app.FragmentActivity
import com.torleren.bean.ViewAd
import com.torleren.util.ActivityIntentQueue

internal fun ActivityIntentQueue.showAd(
    activity: FragmentActivity,
    ad: ViewAd
): ActivityIntentQueue =
    enqueueTask(object : ActivityIntentQueue.DeferredTask {
        override fun process(dismissListener: () -> Unit) {
            ad.show(activity) { dismissListener() }
        }
    })
