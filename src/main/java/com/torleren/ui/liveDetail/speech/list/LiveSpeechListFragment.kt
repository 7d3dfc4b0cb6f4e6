/*
 * Shows the recorded course list page. requestData fetches the speech banner while cached sections
 * load, then passes both to a LiveSpeechListBinding that onViewCreated builds and that routes each
 * click to another page. The toolbar search item starts fully transparent, and a scroll listener
 * that reads the search property changes its visibility as the list scrolls. The options callbacks
 * run only because onCreate calls setHasOptionsMenu.
 */
package com.torleren.ui.liveDetail.speech.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.sydara.contentlistfragment.library.ContentListNewApiFragment.NewApiConfig
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_list.R
import com.torleren.component_main.MainApiHolder
import com.torleren.component_main.databinding.FragmentLiveSpeechListBinding
import com.torleren.module.LiveSpeechSectionCache
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 录播课列表页
 */
class LiveSpeechListFragment : ContentListNewApiFragment() {

    private lateinit var viewBinding: FragmentLiveSpeechListBinding
    /**
     * This is assigned in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding: LiveSpeechListBinding

    /**
     * onCreateOptionsMenu sets this, and it stays null until then. The scroll listener therefore
     * reads it through a property reference instead of a captured value.
     */
    private var search: MenuItem? = null

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            // 此处并发调用;
            val deferredSpeechStatsResponse = async { MainApiHolder.getStatsApi().getSpeechBanner().awaitLocalResult() }.apply { start() }
            val sectionList = LiveSpeechSectionCache.loadSpeechSections(requireContext())
            // A null section list leaves the displayed content unchanged.
            if (sectionList != null) {
                contentBinding.updateContent(deferredSpeechStatsResponse.await(), sectionList)
            }
            // Load more stays off for null or empty sections. onRefreshComplete is called whether
            // or not the content was updated.
            setLoadMoreEnabled(!(sectionList == null || sectionList.isEmpty()))
            onRefreshComplete()
        }
    }

    override fun initConfig(config: NewApiConfig): NewApiConfig {
        return config
            .withEmptyContentClickBack(false)
            .withOffset(3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        search = menu.findItem(R.id.action_search)
        // 必须mutate, 否则一个修改, 全部修改
        search?.run {
            // The item stays in the menu and can still be selected while its icon is transparent.
            icon = icon.mutate()
            // 默认不可见
            icon.alpha = 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentLiveSpeechListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            ARouter.getInstance().build("/search/search").navigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addOnScrollListener(RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(::search).apply {
            setThreshold(0)
        })
        // The binding is subclassed inline so that each kind of click maps to a route. A
        // main-section click ignores its argument and always opens search.
        contentBinding = object : LiveSpeechListBinding(viewBinding) {

            override fun onMainSectionClicked(section: V9MainSection) {
                ARouter.getInstance().build("/search/search").navigation()
            }

            override fun onSectionBeanClicked(bean: MainSectionBean) {
                // Only id, cover, title and times are copied from the section bean into the
                // parcelable passed as detail.
                ARouter.getInstance().build("/live/speech").withParcelable("detail", bean.run {
                    LiveSpeechInfo(id, cover, title, times = times)
                }).navigation()
            }

            override fun onSpeechInfoClicked(info: SpeechNewInfo) {
                // Only the numeric id is passed to the gateway route.
                ARouter.getInstance().build("/video/gateway").withInt("id",  info.id).navigation()
            }

            override fun onFlashClicked(flash: Flash) {
                PageNavigator.navigate(requireContext(), flash.title, flash.imge_url, flash.page)
            }
        }
    }
}
