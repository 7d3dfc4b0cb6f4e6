/*
 * Defines the home-screen contract: the Activity class that hosts it, an Intent to open it, a
 * suspending preparation step, a pre-entry Intent handler that reports whether it handled the
 * intent, and applying a nullable config; the companion holds shared string keys and event names.
 */
package com.torleren.base.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torleren.bean.main.MainNavigationConfig

/**
 * 关于首页相关的页面导航
 */
interface MainNavigator {

    /**
     * 返回当前app首页所在的activity class。
     */
    val activityClass:Class<out Activity>

    /**
     * 创建跳转首页的意图。
     */
    fun createIntent(context: Context): Intent

    /**
     * 准备首页：相关功能预加载以及准备。
     */
    suspend fun prepareMain(context:Context)

    /**
     * 尝试在打开进入首页之前处理意图。
     * @return 是否有处理
     */
    fun handleIntent(context: Context, intent: Intent):Boolean

    /**
     * 应用首页配置
     */
    fun applyConfig(context: Context,config:MainNavigationConfig?):Unit

    companion object{
        /**
         * 启动的意图键
         */
        const val PENDING_INTENT_KEY = "pendingIntent"

        /**
         * 当前订阅事件
         */
        const val SUBSCRIBE_BADGE_EVENT = "norEvent_subscribeBadge"
        /**
         * 直播事件
         */
        const val LIVE_EVENTS_EVENT = "strEvent_live_events"
    }
}
