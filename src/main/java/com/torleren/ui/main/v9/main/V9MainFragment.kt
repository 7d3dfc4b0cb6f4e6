/*
 * Hosts a pull-to-refresh section list whose content comes from one sections request followed by a
 * concurrent request per section. requestData fills the list adapter, the domain menu list, the
 * search bar snap position and a pinned-header callback from the result, then gives
 * MainMenuScrollListener the grid section's index. requestData relies on the binding, adapters and
 * listeners set up in onCreateView and onViewCreated. onResume repeats the load once 30 minutes
 * have passed since the last load that returned sections.
 */
package com.torleren.ui.main.v9.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.MainApiHolder
import com.torleren.component_main.databinding.FragmentMainV9Binding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.ui.main.ScrollToTopListener
import com.torleren.ui.main.VisibilityListener
import com.torleren.ui.main.v9.SectionReceiver
import com.torleren.ui.main.v9.TabMainSearchBarVisibleRecyclerScrollListener
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.scrollToTop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import qiu.niorgai.StatusBarCompat

class V9MainFragment : ContentListNewApiFragment(), ScrollToTopListener {

    private lateinit var binding: FragmentMainV9Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainV9Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            StatusBarCompat.setStatusBarColor(requireActivity(), 0x33000000)
        }
        // 30 * 60 * 1000 is 1,800,000 ms; lastLoadTime starts at construction and moves only on a
        // load that returns sections, so a failed load does not reset the timer.
        if (System.currentTimeMillis() - lastLoadTime > 30 * 60 * 1000) {
            requestData(true)
        }
    }

    override fun scrollToTop() {
        recyclerView.scrollToTop()
    }

    override fun initConfig(config: NewApiConfig): NewApiConfig {
        // 不需要加载更多
        return config
            .setLoadMoreLayout(0)
            // 支持下拉刷新
            .setSwipeEnabled(true)
            .withOffset(5)
    }

    private var presenter: V9SectionAdapter? = null

    private var menuScrollListener: MainMenuScrollListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ListPaddingUtil.applyDefaultPadding(recyclerView)

        presenter = V9SectionAdapter(this@V9MainFragment, recyclerView)

        // 初始化域名分类
        binding.rvDomain.adapter = MultiTypeAdapter().apply {
            this.register(MainSectionBean::class.java, object : MenuStickyBinder() {

                override fun accept(bean: MainSectionBean) {
                    PageNavigator.navigate(requireContext(), bean.title, bean.cover, bean.page)
                }

            })
        }
        MainMenuScrollListener(recyclerView, binding.rvDomain)
            .let {
                menuScrollListener = it
                recyclerView.addOnScrollListener(it)
            }

        // Reports true to a VisibilityListener found by FragmentUtils once the first fully visible
        // item is past position 4, and false otherwise; skipped while not resumed or when no item
        // is fully visible (-1).
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!isResumed) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstCompletelyVisibleItemPosition >= 0) {
                    FragmentUtils.findCallback(this@V9MainFragment, VisibilityListener::class.java)
                        ?.onVisibilityChanged(firstCompletelyVisibleItemPosition > 4)
                }
            }
        })

        // The snap position defaults to 1 until a load supplies the talker index.
        searchBarScrollListener.position = 1
        recyclerView.addOnScrollListener(searchBarScrollListener)
    }

    override fun requestData(refresh: Boolean) {
        // Cancelling the previous load, including its child launches, stops an older request from
        // running on next to the new one.
        loadJob?.cancel()
        loadJob = CoroutineScopes.lifecycleScope(this).launch(context = Dispatchers.Main) {
            // Each section's async starts at once, so the per-section fetches overlap, and
            // awaiting them in list order keeps the sections in their original order. A blank
            // request_url keeps the section's data as is, and a null page result becomes an empty
            // list. A null first response leaves sections null.
            val sections = MainApiHolder.mainApi.fetchLaunchSections().awaitLocalResult()?.map { section ->
                async {
                    section.apply {
                        val requestUrl = request_url
                        if (!requestUrl.isNullOrBlank()) {
                            data = MainApiHolder.mainApi.fetchMainSections(requestUrl, 1).awaitLocalResult().orEmpty()
                        }
                    }
                }.also { it.start() }
            }?.map { it.await() }

            // Example: a result with no view_type 6 section sends null to SectionReceiver, and a
            // result with no view_type 2 section empties the domain menu.
            if (sections != null) {
                lastLoadTime = System.currentTimeMillis()
                presenter?.setSections(sections)
                // 设置吸附的位置
                searchBarScrollListener.position = presenter?.getTalkerIndex() ?: 1
                // 分发固钉头
                FragmentUtils.findCallback(this@V9MainFragment, SectionReceiver::class.java)
                    ?.onSectionChanged(sections.firstOrNull { it.view_type == 6 })

                // 设置域名
                (binding.rvDomain.adapter as MultiTypeAdapter).apply {
                    items = sections.firstOrNull { it.view_type == 2 }?.data ?: emptyList<Any>()
                    notifyDataSetChanged()
                }


                // Flash ad loading and preloading run as children of loadJob, so a later
                // requestData cancels them too; the first quits if the adapter has no flash list.
                launch {
                    // 加载快闪数据
                    val flashList = presenter?.getFlashes()
                    flashList
                        ?: return@launch
                    presenter
                        ?.flashHelper
                        ?.loadFlashAds(flashList)
                }

                launch {
                    presenter?.flashHelper?.preload(sections)
                }

                // 初始化域名 menuPosition
                if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                    menuScrollListener?.menuPosition = presenter?.indexOfGridSectionType() ?: -1
                } else {
                    recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            menuScrollListener?.menuPosition = presenter?.indexOfGridSectionType() ?: -1
                        }
                    })
                }

            }

            // Reached with or without sections, so a failed request still calls onRefreshComplete
            // and leaves load-more off.
            onRefreshComplete()
            loadState = 0
            setLoadMoreEnabled(false)
        }

    }

    private var loadJob: Job? = null

    private val searchBarScrollListener = TabMainSearchBarVisibleRecyclerScrollListener(this)

    private var lastLoadTime = System.currentTimeMillis()

}
