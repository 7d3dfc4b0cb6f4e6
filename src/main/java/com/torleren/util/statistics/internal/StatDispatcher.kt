/*
 * Sends each statistics call to the three providers in handlers, in array order, on the calling
 * thread. Every dispatch returns at once when ENABLED is false. Activity resume and pause attach a
 * page name looked up through pageNameCache. That name is null for activities hosting the
 * vp_content ViewPager, and the fragments in those pagers come in through the fragment dispatch
 * calls instead. Social login builds a merged parameter map and then also runs the plain
 * user-login dispatch.
 */
package com.torleren.util.statistics.internal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.user.User
import com.torleren.lib_analytics.R
import com.torleren.socialSdk.SharePlatform
import com.torleren.util.AppSdkKeySet

/**
 * 多平台数据统计信息分发。
 *
 */
object StatDispatcher {
    /**
     * This is the master switch checked at the top of every dispatch method; when it is false, no
     * provider is called.
     */
    private const val ENABLED = true

    /**
     * 缓存页面名称，减少 [resolvePageName] 解析成本。
     */
    private val pageNameCache = HashMap<String, String?>()

    /**
     * A provider that throws stops the forEach, so providers later in this array miss that call.
     */
    private val handlers = arrayOf(
        DefaultStatProvider,
        AltStatProvider,
        ThirdStatProvider
    )

    /**
     * 提供 [Intent] 进行解析。
     */
    @JvmStatic
    fun dispatchIntent(intent: Intent, pageName: String?) {
        if (!ENABLED) return
        handlers.forEach {
            it.onIntent(intent, pageName)
        }
    }

    /**
     * 获取页面名称，结果按类名缓存。
     */
    private fun getPageName(activity: Activity): String? {
        // The cache is keyed by simple name, so same-named activities in different packages share
        // one entry, and the first resolved result stays fixed for that class.
        val className = activity.javaClass.simpleName
        // It uses containsKey rather than a null check on get, so a cached null for a ViewPager
        // page is not resolved again on every resume and pause.
        return if (pageNameCache.containsKey(className)) {
            // 值为 null 时，属于无法统计页面类型。
            pageNameCache[className]
        } else {
            resolvePageName(activity).also {
                pageNameCache[className] = it
            }
        }
    }

    /**
     * 页面名称解析：
     * 检查是否有 ViewPager 风格，有则无法明确页面名称只能返回空。
     * 否则返回当前页面类名。
     */
    private fun resolvePageName(activity: Activity): String? {
        // Only the vp_content id is checked; a layout with any other ViewPager still yields the
        // class name.
        return if (activity.findViewById<View>(R.id.vp_content) is ViewPager) {
            // 存在可切换页面，无法识别名称。
            null
        } else {
            activity.javaClass.simpleName
        }
    }

    /**
     * 初始化统计SDK，仅在主线程中调用
     * @param application Application
     * @param keySet 多平台的 appKey
     * @param appKey 当前统计使用的 key
     * @param debug 是否开启debug模式
     */
    @JvmStatic
    @MainThread
    fun dispatchInitOnMainThread(application: Application, keySet: AppSdkKeySet, appKey: String, debug: Boolean) {
        if (!ENABLED) return
        handlers.forEach {
            it.initOnMainThread(application, keySet, appKey, debug)
        }
    }

    /**
     * 初始化统计SDK，仅在 worker thread 中调用
     * @param application Application
     * @param appKey 当前统计使用的 key
     * @param debug 是否开启debug模式
     */
    @JvmStatic
    @WorkerThread
    fun dispatchInitOnWorkerThread(application: Application, appKey: String, debug: Boolean) {
        if (!ENABLED) return
        handlers.forEach {
            it.initOnWorkerThread(application, appKey, debug)
        }
    }

    /**
     * 初始化统计SDK
     * @param application Application
     * @param appKey 当前统计使用的 key
     * @param debug 是否开启debug模式
     */
    @JvmStatic
    fun dispatchInit(application: Application, appKey: String, debug: Boolean) {
        if (!ENABLED) return
        handlers.forEach {
            it.initWithKey(application, appKey, debug)
        }
    }

    @JvmStatic
    fun dispatchEvent(eventId: String, params: Map<String, String>?) {
        if (!ENABLED) return
        handlers.forEach {
            it.onEvent(eventId, params)
        }
    }

    @JvmStatic
    fun dispatchEventValue(eventId: String, params: Map<String, String>, value: Int) {
        if (!ENABLED) return
        handlers.forEach {
            it.onEventValue(eventId, params, value)
        }
    }

    /**
     * 用户登录处理。
     */
    @JvmStatic
    fun dispatchUserLogin(user: User) {
        if (!ENABLED) return
        handlers.forEach {
            it.onUserLogin(user)
        }
    }


    @JvmStatic
    fun dispatchSocialLogin(user: User, platform: SharePlatform?, params: Map<String, String>?, phone: String?) {
        if (!ENABLED) return
        // For example, WEIXIN gives "wechat", null gives "native", and any other platform gives
        // its toString text.
        val platformName = when (platform) {
            SharePlatform.WEIXIN -> "wechat"
            SharePlatform.QQ -> "qq"
            SharePlatform.SINA -> "weibo"
            null -> "native"
            else -> "$platform"
        }
        // The caller's params go in first, so any "platform" or "phone" entries in them are
        // overwritten by the values set below.
        val p = ArrayMap<String, String>(3)
        params?.also { p.putAll(it) }
        p["platform"] = platformName
        if (phone != null) {
            p["phone"] = phone
        }
        // Providers receive the mapped platform name and the merged map, not the caller's params
        // object.
        handlers.forEach {
            it.onSocialLogin(user, platformName, p)
        }
        // This runs after every provider's onSocialLogin, so each provider then also gets
        // onUserLogin for the same user.
        dispatchUserLogin(user)
    }

    @JvmStatic
    fun dispatchLogout() {
        if (!ENABLED) return
        handlers.forEach {
            it.onLogout()
        }
    }

    /**
     * A null id is passed through unchanged; each provider decides how to handle it.
     */
    @JvmStatic
    fun dispatchUserId(userId: String?) {
        if (!ENABLED) return
        handlers.forEach {
            it.onUserId(userId)
        }
    }

    @JvmStatic
    fun dispatchChannel(channel: String?) {
        if (!ENABLED) return
        handlers.forEach {
            it.onChannel(channel)
        }
    }

    @JvmStatic
    fun dispatchException(thread: Thread, message: String, detail: String?, throwable: Throwable?) {
        if (!ENABLED) return
        handlers.forEach {
            it.onException(thread, message, detail, throwable)
        }
    }

    @JvmStatic
    fun dispatchPageStart(pageName: String?) {
        if (!ENABLED) return
        handlers.forEach {
            it.onPageStart(pageName)
        }
    }

    @JvmStatic
    fun dispatchPageEnd(pageName: String) {
        if (!ENABLED) return
        handlers.forEach {
            it.onPageEnd(pageName)
        }
    }

    @JvmStatic
    fun dispatchWebView(view: WebView) {
        if (!ENABLED) return
        handlers.forEach {
            it.onWebViewAttached(view)
        }
    }

    /**
     * There is no package-prefix filter here, unlike resume and pause.
     */
    fun dispatchActivityDestroyed(activity: Activity) {
        if (!ENABLED) return
        handlers.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    fun dispatchActivityPaused(activity: Activity) {
        if (!ENABLED) return
        // This is the same prefix filter as in the lifecycle callbacks, repeated so that direct
        // callers of this method are filtered too.
        if (!activity::class.java.name.startsWith(activity.packageName)) {
            return
        }
        // The page name is looked up once and shared by all providers; it is null for ViewPager
        // hosts.
        val pageName = getPageName(activity)
        handlers.forEach {
            it.onActivityPaused(activity, pageName)
        }
    }

    fun dispatchActivityResumed(activity: Activity) {
        if (!ENABLED) return
        if (!activity::class.java.name.startsWith(activity.packageName)) {
            return
        }
        val pageName = getPageName(activity)
        handlers.forEach {
            it.onActivityResumed(activity, pageName)
        }
    }

    /**
     * This is reached from StatInnerFragmentLifecycleCallbacks for fragments whose view sits
     * directly in a ViewPager. No page name or package filter is applied.
     */
    fun dispatchFragmentPaused(fragment: Fragment) {
        if (!ENABLED) return
        handlers.forEach {
            it.onFragmentPaused(fragment)
        }
    }

    fun dispatchFragmentResumed(fragment: Fragment) {
        if (!ENABLED) return
        handlers.forEach {
            it.onFragmentResumed(fragment)
        }
    }

}
