/*
 * Reports a room entry from an activity or service. It sends a source report with the user, id,
 * timing, origin class, referring activity and page name, then a visit report. reportEnter reads
 * the stopwatch as it stands, so startTiming and finishTiming come first.
 */
package com.torleren.module

import app.analytics.TrackedPage
import android.app.Activity
import android.app.Service
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.util.ActivityStack
import com.torleren.util.Stopwatch

class RoomEnterReporter private constructor(
    private val target: Any,
    private val detail: IdGetter
) {

    private val timer = Stopwatch()

    /**
     * An activity target is resolved through ActivityStack, while a service falls back to
     * ActivityStack.current().
     */
    private val activity: Activity? =
        (if (target is Activity) ActivityStack.resolve(target) else ActivityStack.current())

    constructor(activity: Activity, detail: IdGetter) : this(activity as Any, detail)

    constructor(service: Service, detail: IdGetter) : this(service as Any, detail)

    fun startTiming(timeStamp: Long) {
        timer.start(timeStamp)
    }

    fun finishTiming(timeStamp: Long) {
        timer.stop(timeStamp)
    }

    /**
     * Must stay below activity: initializers run in order, and placed above it, activity would
     * still be null here.
     */
    private val pageName: String? = getPageName(activity)

    fun reportEnter() {
        val uid = ServiceLocator.getUserHolder().get()?.uid
        val id = detail.id
        // Divides the stopwatch's first value by 1000, so 2500000 becomes 2500, and the result is
        // truncated to Int.
        val takeUpTimeMs = (timer.data.first / 1000).toInt()
        val origin = target.javaClass.name
        val referrer = activity?.javaClass?.name
        ServiceLocator.userApiService.reportSource(uid, id, takeUpTimeMs, origin, referrer, pageName)
            .enqueue(ApiCallback())
        ServiceLocator.userApiService.reportVisit(id).enqueue(ApiCallback())
    }

    companion object {
        fun getPageName(activity: Activity?): String? =
            (activity as? TrackedPage)?.getPageId()
    }
}
