/*
 * Counts started activities to tell when the app goes to the background and when it returns. When
 * the count falls to zero and Pangle ads are enabled, it records the time and fetches a fresh
 * launcher in the background. The result is stored in LauncherStore and in memory. When the first
 * activity starts again, it may open the welcome screen, an ad awaken screen or a plain awaken
 * screen, depending on cached state and elapsed time. Once markWelcomeShown has been called, the
 * welcome redirect no longer fires.
 */
package com.torleren.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.launcher.Launcher
import com.torleren.lib_pangle.PangleAdLoader2
import com.torleren.module.LauncherStore
import com.torleren.ui.preference.manageSpace.ManageSpaceActivity
import com.torleren.ui.welcome.AwakenActivity
import com.torleren.ui.welcome.AwakenAdActivity
import com.torleren.ui.welcome.WelcomeActivity
import com.torleren.util.ImmortalLifecycleOwner
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * 广告拦截器。
 */
object LaunchAdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Activities started but not yet stopped; zero means none is visible.
     */
    private var startedCount = 0

    private var welcomeShowed = false
    private var launcher: Launcher? = null
    /**
     * Set only when the app goes to the background with ads enabled.
     */
    private var lastTime = 0L

    /**
     * True only when a cached launcher exists and its ad id is unavailable; with no cached
     * launcher it returns false.
     */
    private fun isAdIdUnavailable(context: Context): Boolean {
        val old = LauncherStore.getCachedLauncher(context)
        return old != null && !old.ad_id.isAdIdAvailable
    }

    /**
     * 正在开屏页
     */
    fun markWelcomeShown() {
        welcomeShowed = true
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (startedCount == 0 && activity !is WelcomeActivity && activity !is ManageSpaceActivity) {
            val cached = launcher
            val adId = cached?.ad_id
            // The branches are checked in order, so the welcome redirect wins. Example: if the app
            // left at t=0 and returns at 30_000 ms, 30_000 > 60_000 is false and no awaken screen
            // opens; at 90_000 ms an awaken screen opens.
            if (!welcomeShowed && isAdIdUnavailable(activity)) {

                activity.startActivity(WelcomeActivity.createIntent(activity))

            } else if (adId != null && adId.isAdIdAvailable && System.currentTimeMillis() - lastTime > AWAKE_INTERVAL_MS) {

                activity.startActivity(AwakenAdActivity.newIntent(activity, adId))
            } else if (cached != null && System.currentTimeMillis() - lastTime > AWAKE_INTERVAL_MS) {

                activity.startActivity(AwakenActivity.newIntent(activity, cached))
            }
        }
        // Incremented after the check, so the check sees zero only on the first start after a
        // return.
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            if (PangleAdLoader2.isEnabled()) {
                lastTime = System.currentTimeMillis()
                //获取最新的splash
                CoroutineScopes.lifecycleScope(ImmortalLifecycleOwner).launch {
                    // A failed fetch sets launcher to null. A null content returns early and
                    // leaves the previous launcher in place.
                    launcher = try {
                        val api = ServiceLocator.launcherApi
                        val result = api.fetchLauncher().await().content ?: return@launch
                        // applicationContext is used, so the coroutine holds no reference to the
                        // stopped activity.
                        LauncherStore.save(activity.applicationContext, result)
                        result
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * 唤醒间隔
     */
    private const val AWAKE_INTERVAL_MS = 60_000L
}
