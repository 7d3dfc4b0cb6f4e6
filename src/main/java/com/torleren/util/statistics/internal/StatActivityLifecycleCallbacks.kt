/*
 * Feeds activity lifecycle events to StatDispatcher. Resume, pause and destroy are passed to
 * AppTaskExecutor.postBackground and then to the matching StatDispatcher call. Resume and pause
 * are first limited to activities whose class name starts with the app's package name. On create
 * and on each start, an activity whose layout holds a ViewPager with id vp_content gets
 * StatInnerFragmentLifecycleCallbacks on its supportFragmentManager, so fragments paged inside it
 * are reported as well.
 */
package com.torleren.util.statistics.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.torleren.lib_analytics.R
import com.torleren.util.AppTaskExecutor

/**
 * ActivityLifecycleCallbacks 处理类
 */
internal class StatActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * The vp_content check runs when this callback fires and again on each start. Only the activity's own
     * supportFragmentManager is watched here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        watchViewPagerFragments(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        watchViewPagerFragments(activity)
    }

    /** Registers the fragment callbacks once, when the activity's layout holds the vp_content pager. */
    private fun watchViewPagerFragments(activity: Activity) {
        // This runs on create and again on every start, so it unregisters first; that way the
        // shared callbacks object is registered at most once per manager.
        if (activity is FragmentActivity
            && activity.findViewById<View>(R.id.vp_content) is ViewPager
        ) {
            // 存在 ViewPager 容器
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                StatInnerFragmentLifecycleCallbacks
            )
            // The false argument means the callbacks are not recursive. Only fragments held
            // directly by this manager are seen, and nested pagers are reached when the callbacks
            // register themselves on child managers.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                StatInnerFragmentLifecycleCallbacks,
                false
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // This is a prefix filter. With package com.example.app, com.example.app.ui.HomeActivity
        // passes, while an activity from another library's package returns here.
        if (!activity::class.java.name.startsWith(activity.packageName)) {
            return
        }
        AppTaskExecutor.postBackground {
            reportActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (!activity::class.java.name.startsWith(activity.packageName)) {
            return
        }
        AppTaskExecutor.postBackground {
            reportActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Unlike resume and pause, destroy is forwarded for every activity, with no package check.
     */
    override fun onActivityDestroyed(activity: Activity) {
        AppTaskExecutor.postBackground {
            reportActivityDestroyed(activity)
        }
    }

    /**
     * 统计Activity页面启动
     */
    private fun reportActivityResumed(activity: Activity) {
        StatDispatcher.dispatchActivityResumed(activity)
    }

    private fun reportActivityPaused(activity: Activity) {
        StatDispatcher.dispatchActivityPaused(activity)
    }

    private fun reportActivityDestroyed(activity: Activity) {
        StatDispatcher.dispatchActivityDestroyed(activity)
    }

}
