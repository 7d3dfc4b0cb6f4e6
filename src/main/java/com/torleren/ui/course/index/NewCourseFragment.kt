/*
 * Shows a paged course home list with a header, ads and a search action, and routes list clicks to
 * other screens. requestData runs one coroutine per load: it fetches a page of course sections on
 * the IO dispatcher. On a refresh it also fetches the page header and an ad page at the same time,
 * then binds the results into the adapter. The adapter is built in onViewCreated, so loads that
 * finish before then bind nothing. The page counter, the running job and the search menu item are
 * shared between the load path, the menu callbacks and the scroll listener.
 */
package com.torleren.ui.course.index

import app.analytics.StatisticsHelper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.PangleAdLoader
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.CourseType
import com.torleren.bean.main.Flash
import com.torleren.bean.main.V9MainSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.course.bundle.CourseBundleListActivity
import com.torleren.ui.course.index.binder.ReplaceCourseSection
import com.torleren.ui.course.list.CourseSuperMasterActivity
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.FlashLauncher
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

open class NewCourseFragment : ContentListNewApiFragment() {
    /**
     * Holds the running load; requestData cancels it first so an older request cannot bind its
     * results after a newer one.
     */
    private var refreshJob: Job? = null
    private var adapter: AdAwareCourseAdapter? = null
    private var search: MenuItem? = null
    /**
     * Next page to request: reset to 1 on refresh and advanced after every load, so a refresh asks
     * for page 1 and leaves 2 for the next load-more.
     */
    private var page = 1
    private val refreshEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is never called and the search item
        // never exists.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        search = menu.findItem(R.id.action_search)
        search?.let {
            // The drawable is mutated before its alpha is set to 0, so hiding the icon here does
            // not change other users of the same drawable; the item stays in the menu while
            // invisible.
            it.icon = it.icon.mutate()
            it.icon.alpha = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_list_smart, container, false)
    }

    override fun requestData(isRefresh: Boolean) {
        refreshJob?.cancel()
        refreshJob = CoroutineScopes.lifecycleScope(this).launch {
            if (isRefresh) {
                page = 1
            }
            // The section page of 10 items is requested before the refresh work so both run
            // concurrently.
            val listDeferred =
                async(Dispatchers.IO) { ServiceLocator.api.getCourseWaterfall(page, 10).awaitLocalResult() }
            listDeferred.start()
            if (isRefresh) {
                // The ad page is loaded alongside the header request and only read after the
                // header is bound.
                val adDeferred = PangleAdLoader.startTypeAsync(this, 4)
                adDeferred.start()
                val bean = ServiceLocator.api.getCourseIndex().awaitLocalResult()
                // A null header skips binding, but the refresh is still marked complete below.
                if (bean != null) {
                    bean.title?.let { title -> activity?.title = title }
                    adapter?.bindCourseBean(isRefreshEnabled(), bean)
                    // Child coroutines, so flash ads and knowledge loading do not delay list
                    // binding, yet they are cancelled together with refreshJob.
                    launch { adapter?.flashBinder?.loadFlashAds(bean.flash) }
                    launch { adapter?.flashBinder?.bindKnowledge(bean.ad_id, bean.knowledge) }
                }
                onRefreshComplete()
                loadState = 2

                // Use the ad page right away when it is ready, otherwise wait for it
                if (adDeferred.isCompleted) {
                    adapter?.adPage = adDeferred.getCompleted()
                } else {
                    launch { adapter?.adPage = adDeferred.await() }
                }
            }
            // A null result skips binding and load-more of sections.
            val list = listDeferred.await()
            list?.run {
                adapter?.bindSections(this)
                launch { adapter?.loadAd() }
            }
            // The page advances whatever the result was.
            page += 1
            // A null or empty page, for example 0 items returned, turns load-more off.
            setLoadMoreEnabled(!list.isNullOrEmpty())
            onRefreshComplete()
        }
    }

    /**
     * Keeps the adapter's loading footer in step with the base class's load-more state.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        adapter?.setLoadingMoreEnabled(enabled)
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig =
        config.setLoadMoreLayout(0)
            .setSwipeEnabled(true)
            .withOffset(5)

    /**
     * Its value is passed to bindCourseBean on every refresh.
     */
    open fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The call still falls through to the super implementation and returns its value.
            ARouter.getInstance().build("/search/search").navigation()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListPaddingUtil.applyDefaultPadding(recyclerView)
        // Anonymous adapter subclass whose callbacks turn list interactions into navigation and
        // tracking.
        adapter = object : AdAwareCourseAdapter(requireActivity(), recyclerView) {
            override fun onFlashExposed(flash: Flash) {
                StatisticsHelper.trackEventAsync("EnterFlash_fromCourseHome")
                FlashLauncher.open(requireContext(), flash)
            }

            override fun onFlashClicked(flash: Flash) {
                PageNavigator.navigate(
                    requireContext(),
                    flash.title,
                    flash.imge_url,
                    flash.page
                )
            }

            override fun onTitleClicked(title: CourseTitle) {
                // Only titles with sort 2 open a screen; other titles do nothing.
                if (title.sort == 2) {
                    startActivity(
                        Intent(
                            this@NewCourseFragment.activity,
                            CourseSuperMasterActivity::class.java
                        )
                    )
                }
            }

            override fun onMoreClicked(more: MainMore<CourseTitle>) {
                startActivity(Intent(this@NewCourseFragment.activity, CourseBundleListActivity::class.java))
                StatisticsHelper.trackEventAsync("newknow_classlist_more")
            }

            override fun onSectionClicked(section: CourseSection, fromVideoButton: Boolean) {
                // The video button opens course detail by id with withPlay 0; any other tap goes
                // through the generic page navigator.
                if (fromVideoButton) {
                    ARouter.getInstance().build("/courseDetail/gateway")
                        .withInt("id", section.id).withInt("withPlay", 0)
                        .navigation()
                } else {
                    PageNavigator.navigate(
                        requireContext(),
                        section.title,
                        section.share_cover,
                        section.page
                    )
                }
            }

            override fun onSectionGroupClicked(item: ReplaceCourseSection) {
                // Runs in the fragment's lifecycle scope rather than refreshJob, so a new load
                // does not cancel it; a null response leaves the group unchanged.
                CoroutineScopes.lifecycleScope(this@NewCourseFragment).launch {
                    (ServiceLocator.api.getRecommendCourses().awaitLocalResult())?.let {
                        sectionBinding.replaceSection(item, it)
                    }
                }
            }

            override fun onMainSectionClicked(section: V9MainSection) {
                ARouter.getInstance().build("/search/search").navigation()
            }

            override fun onCourseTypeClicked(type: CourseType) {
                // A null id does nothing; the id is converted with toInt before routing.
                type.id?.let {
                    ARouter.getInstance().build("/course/particular").withInt("id", it.toInt())
                        .navigation()
                }
            }
        }
        // The listener gets a property reference rather than the item, so it reads whatever search
        // holds when it runs, even if the menu is created after the view.
        recyclerView.addOnScrollListener(
            RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(::search)
                .apply { setThreshold(0) }
        )
    }
}
