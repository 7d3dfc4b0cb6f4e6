package com.torleren.ui.main

import android.os.Bundle
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppConstants
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.module.MainNavigationCache
import com.torleren.ui.main.category.AllCategoryLazyFragment
import com.torleren.ui.main.live.LiveIndexLazyFragment
import com.torleren.ui.main.v9.MainV9CourseLazyFragment
import com.torleren.ui.main.v9.TabMainFragment
import com.torleren.ui.main.vip.MainVipFeaturedLazyFragment
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch
import qiu.niorgai.StatusBarCompat

abstract class BaseMainBottomActivity : StatisticsActivity(), VisibilityListener {

    lateinit var binding: ActivityMainBottomBinding
    private var bottomBarBinding: MainBottomBarBinding? = null
    abstract fun handleStartupQueue()

    override fun onVisibilityChanged(visible: Boolean) {
        bottomBarBinding?.setJumpToTopEnabled(visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleStartupQueue()

        binding = setActivityContentAndBind(R.layout.activity_main_bottom, ActivityMainBottomBinding::bind)
        binding.bottomBar.waitForMeasure()
        val bottomBarBinding = MainBottomBarBinding(this, binding)
        this.bottomBarBinding = bottomBarBinding
        val adapter = FragmentInstancePagerAdapter(supportFragmentManager)
        val hostPackageName = packageName
        val navigationConfig = MainNavigationCache.getNavigation(this@BaseMainBottomActivity)
        when {
            hostPackageName in AppConstants.LITE_HOST_PACKAGES -> {
                bottomBarBinding.showCourseTabs()
                adapter.addPage(LiveIndexLazyFragment::class.java, null) { LiveIndexLazyFragment() }
                adapter.addPage(MainV9CourseLazyFragment::class.java, null) { MainV9CourseLazyFragment() }
                adapter.addPage(MainV9WebViewFragment::class.java, null) { MainV9WebViewFragment.newInstance("https://www.baidu.com/") }
            }
            navigationConfig == null -> {
                bottomBarBinding.initDefaultTabs()
                adapter.addPage(TabMainFragment::class.java, null) { TabMainFragment() }
                adapter.addPage(AllCategoryLazyFragment::class.java, null) { AllCategoryLazyFragment() }
                adapter.addPage(MainVipFeaturedLazyFragment::class.java, null) { MainVipFeaturedLazyFragment() }
                adapter.addPage(LiveIndexLazyFragment::class.java, null) { LiveIndexLazyFragment() }
                adapter.addPage(TalkSchoolWebViewLazyFragment::class.java, null) { TalkSchoolWebViewLazyFragment() }
            }
            else -> {
                loadTabBarConfig(
                    adapter,
                    supportFragmentManager,
                    navigationConfig.tabbarItems.orEmpty()
                )
                CoroutineScopes.lifecycleScope(this).launch {
                    bottomBarBinding.applyConfig(navigationConfig)
                }
            }
        }


        binding.vpContent.adapter = adapter
        binding.vpContent.offscreenPageLimit = adapter.count
        bottomBarBinding.initListeners()
        // Semi-transparent black status bar
        StatusBarCompat.setStatusBarColor(this, 0x33000000)
    }
}
