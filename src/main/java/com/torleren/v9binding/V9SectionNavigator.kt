/*
 * Turns clicks on V9 home sections into navigation and loads replacement pages for sections. Each
 * callback maps the clicked bean either to a PageNavigator page built from its title, cover and
 * page fields, or to an ARouter route carrying its id or the bean itself. The host fragment
 * supplies its activity at construction, so it must already be attached by then, and it supplies
 * its context through requireContext on each click.
 */
package com.torleren.v9binding

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StatisticsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.MainApiHolder
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.MainNavigator
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * 首页V9各栏目的点击导航与分页加载。
 */
open class V9SectionNavigator(
    private val host: Fragment,
    recyclerView: RecyclerView
) : FlashSectionBinder(host.requireActivity(), recyclerView) {

    override fun onFlashClick(flash: Flash) {
        //事件
        StatisticsHelper.trackEventAsync("EnterFlash_fromDiscover")
        //导航
        MainNavigator.openFlash(fragment = host, flash = flash)
    }

    override fun onSectionMoreClick(section: V9MainSection) {
        PageNavigator.navigate(host.requireContext(), section.title, null, section.more_page)
    }

    override fun onBeanItemClick(item: MainSectionBean) {
        PageNavigator.navigate(host.requireContext(), item.title, item.cover, item.page)
    }

    override fun onSpeechInfoClick(speech: SpeechNewInfo) {
        // A null or blank page falls back to the video gateway route keyed by the speech id;
        // otherwise the page field drives the navigation.
        if (speech.page.isNullOrBlank()) {
            ARouter.getInstance()
                .build("/video/gateway")
                .withInt("id", speech.id)
                .navigation()
        } else {
            PageNavigator.navigate(host.requireContext(), speech.title, speech.cover, speech.page)
        }
    }

    /**
     * This always routes by id, so the bean's page field is not read here.
     */
    override fun onTalkerBeanClick(live: MainSectionBean) {
        ARouter.getInstance()
            .build("/liveProxy/gateway")
            .withInt("id", live.id)
            .navigation()
    }

    override fun onBeanClickTail(item: MainSectionBean) {
        PageNavigator.navigate(host.requireContext(), item.title, item.cover, item.page)
    }

    override fun onReplaceSection(realSection: ReplaceV9Section) {
        // A section without a request_url returns here and loads nothing.
        val requestUrl = realSection.realSection.item.request_url ?: return
        CoroutineScopes.lifecycleScope(host).launch {
            // pageIndex is sent as it stands, and it starts at 2 in ReplaceV9Section; a null
            // result from awaitLocalResult skips the replacement.
            MainApiHolder.mainApi
                .fetchMainSections(requestUrl, realSection.pageIndex)
                .awaitLocalResult()
                ?.run {
                    getSectionReplacer().replaceSection(realSection, this)
                }
        }
    }

    /**
     * The section argument is not read, so every entry opens the search route.
     */
    override fun onSectionEntry(section: V9MainSection) {
        ARouter.getInstance()
            .build("/search/search")
            .navigation()
    }

    /**
     * The whole domain object is passed as the Parcelable extra named detail.
     */
    override fun onDomainItemClick(domain: MainRecommendDomain) {
        ARouter.getInstance()
            .build("/v9domain/detail")
            .withParcelable("detail", domain)
            .navigation()
    }

}
