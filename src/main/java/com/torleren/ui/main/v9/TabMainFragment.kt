/*
 * Hosts the main tab screen and builds its pages only when the lazy view is created. The page set
 * is chosen by host package and by the cached navigation config, and the header images are bound
 * from that same config. With more than one page a tab strip drives the pager; with one page the
 * strip is hidden and the search bar controller takes over. viewBinding and
 * searchBarAnimController are lateinit and are set only in onLazyViewCreated, so updateSearchBar
 * and onSectionChanged must not be called before lazy init. scrollToTop is forwarded to the
 * current page, and onResume replays the icon flip.
 */
package com.torleren.ui.main.v9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torleren.base.app.AppConstants
import com.torleren.base.fragment.LazyInitFragment
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.FragmentMainV9TabMainBinding
import com.torleren.module.MainNavigationBinder
import com.torleren.module.MainV9NavigationCache
import com.torleren.ui.course.index.NewCourseFragment
import com.torleren.ui.growth.GrowthFragment
import com.torleren.ui.main.ScrollToTopListener
import com.torleren.ui.main.loadTabBarConfig
import com.torleren.ui.main.v9.main.V9MainFragment
import com.torleren.ui.tiktok.MainTikTokFragment
import com.torleren.util.kotlin.getCurrentFragment
import com.torleren.view.FragmentInstancePager2Adapter
import qiu.niorgai.StatusBarCompat

class TabMainFragment : LazyInitFragment(), ScrollToTopListener, SectionReceiver {
    private lateinit var viewBinding: FragmentMainV9TabMainBinding
    private lateinit var searchBarAnimController: SearchBarAnimController
    override fun createLazyView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMainV9TabMainBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onLazyViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must be created before the single-page branch below calls onSectionChanged, which
        // uses it.
        searchBarAnimController = viewBinding.includeSearch.run { SearchBarAnimController(this) }
        val requireContext = requireContext()
        val fragmentInstancePagerAdapter = FragmentInstancePager2Adapter(this)
        // This may be null; it selects the pages and is also passed to bindNavigation as is.
        val mainV9Navigation = MainV9NavigationCache.getNavigation(requireContext)

        // Lite host packages always get only the "今日" page, whatever the navigation says, so they
        // take the single-page path below.
        if (requireContext.packageName in AppConstants.LITE_HOST_PACKAGES) {
            fragmentInstancePagerAdapter.addPage(V9MainFragment::class.java, "今日") { V9MainFragment() }
        } else if (mainV9Navigation == null) {
            // 没有导航配置时使用默认页面
            fragmentInstancePagerAdapter.addPage(V9MainFragment::class.java, "今日") { V9MainFragment() }
            fragmentInstancePagerAdapter.addPage(MainTikTokFragment::class.java, "灵感金句") { MainTikTokFragment() }

            fragmentInstancePagerAdapter.addPage(NewCourseFragment::class.java, "大师课") { NewCourseFragment() }
            fragmentInstancePagerAdapter.addPage(GrowthFragment::class.java, "我的清单") { GrowthFragment() }
        } else {
            // Null categories become an empty list, so the page count depends entirely on what
            // loadTabBarConfig adds.
            loadTabBarConfig(
                fragmentInstancePagerAdapter,
                childFragmentManager,
                mainV9Navigation.categories ?: emptyList()
            )
        }

        MainNavigationBinder.bindNavigation(
            mainNavigation = mainV9Navigation,
            owner = viewLifecycleOwner,
            ivIcon = viewBinding.ivIcon,
            ivHeaderImg = viewBinding.ivHeaderImg
        )

        viewBinding.vpContent.adapter = fragmentInstancePagerAdapter
        // The limit equals the page count (at least one), so every page stays alive and switching
        // tabs never recreates a fragment.
        viewBinding.vpContent.offscreenPageLimit = fragmentInstancePagerAdapter.itemCount.coerceAtLeast(1)
        // Tabs appear only with two or more pages, and their titles are read in adapter order from
        // 0 to itemCount - 1.
        if (fragmentInstancePagerAdapter.itemCount > 1) {
            viewBinding.vTabs.setViewPager(viewBinding.vpContent,
                (0 until fragmentInstancePagerAdapter.itemCount).map {
                    fragmentInstancePagerAdapter.getPageTitle(
                        it
                    )
                })
            viewBinding.vTabs.setOnTabClickListener { position ->
                selectTab(position)
            }
        } else {
            // 只有一页时隐藏标签栏，由搜索栏接管
            viewBinding.vTabs.visibility = View.INVISIBLE
            // Without tabs, the search bar listens with no RecyclerView. onSectionChanged(null)
            // then places it using the default section.
            searchBarAnimController.attachScrollListener(false, null)
            onSectionChanged(null)
        }
        //播放封面动画
        viewBinding.ivIcon.animate()
            .rotationYBy(0f)
            .rotationY(360f)
            .setStartDelay(300L)
            .setDuration(2400L)
            .start()
    }

    private fun selectTab(position: Int) {
        viewBinding.vpContent.setCurrentItem(position)
    }

    override fun scrollToTop() {
        // This returns before viewBinding is touched when the fragment has no view.
        if (view == null) {
            return
        }
        // The current page is looked up through the child fragment manager, and pages that do not
        // implement ScrollToTopListener ignore the call.
        val fragment: Fragment? = viewBinding.vpContent.getCurrentFragment(childFragmentManager)
        (fragment as? ScrollToTopListener)?.scrollToTop()
    }

    override fun onResume() {
        super.onResume()
        playCoverAnim()
        if (isVisible)
            // 0x33000000 is ARGB black at alpha 0x33, about 20% opacity.
            StatusBarCompat.setStatusBarColor(requireActivity(), 0x33000000)
    }

    fun updateSearchBar(visible: Boolean, animated: Boolean) {
        // When the pager has several pages, visibility requests are ignored and the tab strip
        // stays in charge. A null adapter counts as zero pages, so the call goes through.
        if ((viewBinding.vpContent.adapter?.itemCount ?: 0) > 1) {
            return
        }
        searchBarAnimController.animateVisibility(visible, animated)
    }

    /**
     * 播放封面动画
     * 品牌icon 360度翻转
     */
    private fun playCoverAnim() {
        // This guard is needed because viewBinding is unset before lazy init.
        if (isLazyInitialized()) {
            viewBinding.ivIcon.animate()
                .cancel()
            // Resetting to 0 matters because after the first flip rotationY is already 360, and
            // rotationY(360f) would not move.
            viewBinding.ivIcon.rotationY = 0f
            viewBinding.ivIcon.animate()
                .rotationYBy(0f)
                .rotationY(360f)
                .setStartDelay(3 * 100)
                .setDuration(8 * 300)
                .start()
        }
    }

    override fun onSectionChanged(section: V9MainSection?) {
        // An index of -1 is passed because this screen has no header list that could contain the
        // search section.
        searchBarAnimController.updatePosition(-1, section ?: SearchBarAnimController.defaultSection)
    }
}
