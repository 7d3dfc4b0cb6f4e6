/*
 * Implements MainNavigator as an ARouter provider at "/main/iProvider". It names
 * MainBottomActivity as the main screen and builds its launch Intent. It hands navigation loading,
 * incoming-intent handling and config updates to the navigation caches and MainIntentHandler.
 */
package com.torleren.component_main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.MainNavigator
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.module.MainNavigationCache
import com.torleren.module.MainV9NavigationCache
import com.torleren.ui.main.MainBottomActivity
import com.torleren.ui.main.MainIntentHandler

@Route(path = "/main/iProvider")
class MainProviderImpl: MainNavigator, IProvider {
    override val activityClass: Class<out Activity>
        get() = MainBottomActivity::class.java

    override fun createIntent(context: Context): Intent = android.content.Intent(context, activityClass)

    /**
     * Suspends while MainV9NavigationCache fetches navigation, so callers must run it in a
     * coroutine.
     */
    override suspend fun prepareMain(context: Context) {
        MainV9NavigationCache.fetchNavigation(context)
    }

    override fun init(context: Context?) {

    }

    override fun handleIntent(context: Context, intent: Intent): Boolean = MainIntentHandler.handleIntent(context, intent)

    override fun applyConfig(context: Context, config: MainNavigationConfig?) {
        // A null config passes unchanged to MainNavigationCache.updateNavigation, which is a
        // different cache from the one prepareMain fills.
        MainNavigationCache.updateNavigation(context, config)
    }
}
