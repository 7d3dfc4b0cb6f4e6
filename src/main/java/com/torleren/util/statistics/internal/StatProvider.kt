package com.torleren.util.statistics.internal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import com.torleren.bean.user.User
import com.torleren.util.AppSdkKeySet

/**
 * 数据统计接口
 *
 */
abstract class StatProvider {

    /**
     * Being const, its value is inlined at each use site, so callers must be rebuilt when it
     * changes.
     */
    companion object {
        /**
         * 统计调试
         */
        const val DEBUG = false
    }

    /**
     * 初始化统计SDK，仅在主线程中调用
     * @param application Application
     * @param keySet 多平台的 appKey
     * @param appKey 当前统计使用的 key
     * @param debug 是否开启debug模式
     */
    @MainThread
    abstract fun initOnMainThread(application: Application, keySet: AppSdkKeySet, appKey: String, debug: Boolean)

    /**
     * 初始化统计SDK，仅在 worker thread 中调用
     * @param application Application
     * @param appKey 当前统计使用的 key
     * @param debug 是否开启debug模式
     */
    @WorkerThread
    abstract fun initOnWorkerThread(application: Application, appKey: String, debug: Boolean)

    /**
     * 初始化SDK与统计对象。
     * @param application Application
     * @param appKey 当前统计使用的 key。
     * @param debug 开启调试模式。
     */
    abstract fun initWithKey(application: Application, appKey: String, debug: Boolean)

    /**
     * 提供 [Intent] 进行解析。
     * 子类覆盖以实现统计信息解析处理。
     * @param pageName 页面名称
     */
    open fun onIntent(intent: Intent, pageName: String?) {}

    /**
     * 提交一个事件。
     * @param eventId 统计事件 Key。
     * @param params 事件属性。
     */
    open fun onEvent(eventId: String, params: Map<String, String>? = null) {}

    /**
     * 提交一个事件。
     * @param eventId 统计事件 Key。
     * @param params 事件属性。
     * @param value 事件数值。
     */
    open fun onEventValue(eventId: String, params: Map<String, String>, value: Int) {}

    /**
     * 用户登录处理。
     */
    open fun onUserLogin(user: User) {}

    /**
     * 三方登录
     * @param user 用户信息bean
     * @param platform 登录方式
     * @param params 登录额外属性
     */
    open fun onSocialLogin(user: User, platform: String, params: Map<String, String>?) {}

    /**
     * 用户退出
     */
    open fun onLogout() {}

    /**
     * Sets the user id that later events are counted under.
     */
    open fun onUserId(userId: String?) {}

    /**
     * Sets the channel that later events are counted under.
     */
    open fun onChannel(channel: String?) {}

    /**
     * 统计异常
     * @param thread 异常的线程
     * @param message 异常的错误信息
     * @param detail 详情
     * @param throwable 异常
     */
    open fun onException(thread: Thread, message: String, detail: String?, throwable: Throwable?) {}

    /**
     * 页面开始，并输入当前界面名称。
     * @param pageName 页面名称。
     */
    open fun onPageStart(pageName: String?) {}

    /**
     * 页面结束，并输入当前界面名称。
     * @param pageName 输入当前界面名称。
     */
    open fun onPageEnd(pageName: String) {}

    /**
     * 页面恢复时回调，ViewPager 页面的 pageName 为 null。
     */
    open fun onActivityResumed(activity: Activity, pageName: String?) {}

    /**
     * Paired with onActivityResumed and given the same pageName, which is null for vp_content
     * ViewPager activities. In that case the pages are reported through the fragment hooks
     * instead. Called from a background post.
     */
    open fun onActivityPaused(activity: Activity, pageName: String?) {}

    /**
     * ViewPager 中的 Fragment 恢复时回调。
     */
    open fun onFragmentResumed(fragment: Fragment) {}

    /**
     * Called only for fragments whose view's parent is a ViewPager, through the registered
     * fragment callbacks.
     */
    open fun onFragmentPaused(fragment: Fragment) {}

    /**
     * Called for every activity, including ones outside the app package, from a background post.
     * No pageName is resolved.
     */
    open fun onActivityDestroyed(activity: Activity) {}

    /**
     * 添加对 [WebView] 信息统计。
     * @param view 需添加监测的WebView。
     */
    open fun onWebViewAttached(view: WebView) {}
}
