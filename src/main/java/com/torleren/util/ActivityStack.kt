package com.torleren.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The app's activities from the first created to the last, kept while they live (registered on the
 * application in onCreate).
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val stack = ArrayList<Activity>()

    @JvmStatic
    fun getActivities(): List<Activity> = ArrayList(stack)

    /** The top activity, or null when none lives. */
    @JvmStatic
    fun current(): Activity? = stack.lastOrNull()

    @JvmStatic
    fun currentContext(): Context? = current()

    /** Whether an activity of [clazz] lives. */
    @JvmStatic
    fun hasActivity(clazz: Class<out Activity>): Boolean = stack.any { clazz.isInstance(it) }

    @JvmStatic
    fun isOpen(clazz: Class<out Activity>): Boolean = hasActivity(clazz)

    /** The activity right below [activity], the page it was opened from, or null. */
    @JvmStatic
    fun find(activity: Activity): Activity? = stack.indexOf(activity).takeIf { it > 0 }?.let { stack[it - 1] }

    /** [activity] while it lives and is not finishing, else null. */
    @JvmStatic
    fun resolve(activity: Activity): Activity? = activity.takeIf { it in stack && !it.isFinishing }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.remove(activity)
        stack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
