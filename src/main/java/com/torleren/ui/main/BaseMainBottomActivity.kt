/*
 * Builds the main screen: a pager of tab fragments under a bottom bar, with the tab list drawn
 * from one of three sources chosen in onCreate. Subclasses must implement handleStartupQueue,
 * which runs right after super.onCreate and before the layout is set, so it must not read binding
 * synchronously. The bottom bar binding is kept so that visibility callbacks can toggle its
 * jump-to-top control.
 */
package com.torleren.ui.main

import android.os.Bundle
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppConstants
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.module.MainNavigationCache
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch
import qiu.niorgai.StatusBarCompat

abstract class BaseMainBottomActivity : StatisticsActivity(), VisibilityListener {

    lateinit var binding: ActivityMainBottomBinding
    /**
     * Stays null until onCreate builds it, so onVisibilityChanged calls made before then do
     * nothing.
     */
    private var bottomBarBinding: MainBottomBarBinding? = null
    abstract fun handleStartupQueue()

    override fun onVisibilityChanged(visible: Boolean) {
        bottomBarBinding?.setJumpToTopEnabled(visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleStartupQueue()

        binding = setActivityContentAndBind(R.layout.activity_main_bottom, ActivityMainBottomBinding::bind)
        ListPaddingUtil.waitForMeasure(binding.bottomBar)
        val bottomBarBinding = MainBottomBarBinding(this, binding)
        this.bottomBarBinding = bottomBarBinding
        val adapter = FragmentInstancePagerAdapter(supportFragmentManager)
        val hostPackageName = packageName
        val navigationConfig = MainNavigationCache.getNavigation(this@BaseMainBottomActivity)
        // Branch order matters. A lite host package always gets the fixed course tabs, even when a
        // cached navigation config exists. Otherwise a missing cache falls back to the five
        // default tabs, and only a cached config lets its server items drive the tabs.
        when {
            hostPackageName in AppConstants.LITE_HOST_PACKAGES -> {
                bottomBarBinding.showCourseTabs()
                // The tab pages are found by their class names, as the server's tab bar names them.
                loadTabBarConfig(adapter, supportFragmentManager, listOf(
                    tab("com.torleren.ui.main.live.LiveIndexLazyFragment"),
                    tab("com.torleren.ui.main.v9.MainV9CourseLazyFragment"),
                    tab("https://www.baidu.com/")))
            }
            navigationConfig == null -> {
                bottomBarBinding.initDefaultTabs()
                loadTabBarConfig(adapter, supportFragmentManager, listOf(
                    tab("com.torleren.ui.main.v9.TabMainFragment"),
                    tab("com.torleren.ui.main.category.AllCategoryLazyFragment"),
                    tab("com.torleren.ui.main.vip.MainVipFeaturedLazyFragment"),
                    tab("com.torleren.ui.main.live.LiveIndexLazyFragment"),
                    tab("com.torleren.ui.main.TalkSchoolWebViewLazyFragment")))
            }
            else -> {
                loadTabBarConfig(
                    adapter,
                    supportFragmentManager,
                    navigationConfig.tabbarItems.orEmpty()
                )
                // Applying the config to the bar runs in a lifecycle-bound coroutine, so it may
                // finish after the pager below is already set up.
                CoroutineScopes.lifecycleScope(this).launch {
                    bottomBarBinding.applyConfig(navigationConfig)
                }
            }
        }


        binding.vpContent.adapter = adapter
        // This is set after loadTabBarConfig has filled the adapter, so the limit equals the tab
        // count, for example 5 on the default branch, and no tab page is dropped while switching.
        binding.vpContent.offscreenPageLimit = adapter.count
        bottomBarBinding.initListeners()
        // Semi-transparent black status bar
        StatusBarCompat.setStatusBarColor(this, 0x33000000)
    }

    /**
     * Only the class-name slot is filled, and the other six fields stay null.
     */
    private fun tab(className: String) = MainNavigationConfig.TabbarItem(null, null, className, null, null, null, null)
}
