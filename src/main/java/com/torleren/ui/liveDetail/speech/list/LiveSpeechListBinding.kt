/*
 * Shows a RecyclerView list of live speech sections that can be filtered by a category, with a
 * side indicator of the sections, top and bottom jump buttons and a pinned category bar.
 * LiveSpeechListController owns the shown list: updateContent rebuilds it, and onCategoryChanged
 * replaces the selectedSpeechIds bit set that its filter predicate reads. LiveSpeechListBinding
 * adds a second filtered list over the shown list that keeps only MainSectionBean items and feeds
 * the indicator adapter. Each of its overrides calls super first, then refreshes that list,
 * notifies the indicator adapter and rebinds the pinned category bar. Scroll listeners keep the
 * indicator and the top button in step with the main list.
 */
package com.torleren.ui.liveDetail.speech.list

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.MainSectionBean
import com.torleren.collection.FilteredList
import com.torleren.component_main.R
import com.torleren.component_main.databinding.FragmentLiveSpeechListBinding
import com.torleren.component_main.databinding.IncludeLiveSpeechCategoryBinding
import com.torleren.ui.main.v9.main.MainMenuScrollListener
import com.torleren.util.kotlin.scrollIntoVisibleRange
import com.torleren.util.kotlin.scrollToTop
import com.torleren.view.ExpandedTouchDelegate
import com.torleren.view.HitRectInfo
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexListener
import com.torleren.util.DensityUtils
import com.torleren.bean.main.Flash
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.ui.main.v9.SearchBarAnimController
import com.torleren.util.recyclerview.BaseMultiTypeAdapter
import com.torleren.v9binding.V9SearchBinder
import com.torleren.v9binding.V9SpeechSectionBinder
import java.util.BitSet

/**
 * 直播演讲列表绑定, 针对 fragment_live_speech_list 布局
 */
internal abstract class LiveSpeechListBinding(
    viewBinding: FragmentLiveSpeechListBinding,
    filteredList: FilteredList<Any> = FilteredList<Any>(mutableListOf(), false) { true }
) : LiveSpeechListController(viewBinding.baseListRecyclerView, filteredList) {

    private val binding: FragmentLiveSpeechListBinding = viewBinding

    // Same instance the controller filters and hands to its adapter, so an index found in it is
    // used directly as a RecyclerView position for scrolling.
    private val shownItems = filteredList
    // Built over the shown list, so it only changes after the shown list is refreshed; the
    // overrides below refresh it after their super call for that reason.
    private val sectionList: FilteredList<Any> = FilteredList(filteredList, false) {
        it is MainSectionBean
    }
    private val indicatorAdapter: MultiTypeAdapter
    // Set by the threshold scroll listener; it gates the top button and whether the indicator
    // follows the list or resets to its top.
    private var showIndicator = false

    // Kept so onCategoryChanged can rebind the pinned bar without a new header being passed in.
    private var header: LiveSpeechHeader? = null

    // One scroller is cached per RecyclerView so the check below can see whether it is already
    // heading to the same target.
    private val smoothScrollers = mutableMapOf<RecyclerView, LinearSmoothScroller>()

    // The scrollIntoVisibleRange helper is called with 5 before the animated scroll, so the smooth
    // scroll starts from wherever that helper leaves the list.
    private fun fastSmoothScrollToPosition(view: RecyclerView, position: Int) {
        if (view !in smoothScrollers) {
            smoothScrollers[view] = object : LinearSmoothScroller(view.context) {
                // Shifts the start of the target box down by the pinned category bar's measured
                // height, except for position 0. Example: with a 120px bar and boxStart 0, a
                // section snaps to y = 120 instead of hiding under the bar.
                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    // 非首项时留出悬停类型列表的高度
                    return super.calculateDtToFit(
                        viewStart, viewEnd,
                        boxStart + if (targetPosition == 0) 0 else binding.includeCategory.root.measuredHeight,
                        boxEnd,
                        snapPreference
                    )
                }

                // Aligns the top of the target with the shifted box start.
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        }

        val smoothScroller = smoothScrollers[view]!!
        // Repeated taps on the same target while the scroll is pending or running are ignored, so
        // the animation is not restarted.
        if (smoothScroller.targetPosition == position && (smoothScroller.isPendingInitialRun || smoothScroller.isRunning)) {
            return
        }

        view.scrollIntoVisibleRange(position, 5)
        smoothScroller.targetPosition = position
        view.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private val categoryBinder: LiveSpeechHeaderBinder

    private val categoryHolder: ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>

    init {
        // A clickable view consumes its touch events, so touches on the indicator background do
        // not pass through to the views beneath it.
        binding.vIndicatorBg.isClickable = true
        // Widens the hit areas of the top and bottom buttons by their margins through a delegate
        // on the root view.
        binding.root.touchDelegate = ExpandedTouchDelegate(binding.root).also { delegate ->
            listOf(
                binding.ivTop,
                binding.ivBottom
            ).forEach { view ->
                // 提高触摸区域的覆盖
                val block: View.() -> Unit = {
                    val rect = Rect()
                    getHitRect(rect)
                    val params = (layoutParams as? ViewGroup.MarginLayoutParams)
                    rect.left -= params?.leftMargin ?: 0
                    rect.top -= params?.topMargin ?: 0
                    rect.right += params?.rightMargin ?: 0
                    rect.bottom += params?.bottomMargin ?: 0
                    delegate.addHitRect(HitRectInfo(rect, view))
                }
                // A hit rect is only meaningful after layout; otherwise the rect is added on the
                // next layout change.
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                    view.block()
                } else {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                            // The listener removes itself first, so each button's rect is added
                            // only once.
                            v.removeOnLayoutChangeListener(this)
                            v.block()
                        }
                    })
                }
            }
        }
        binding.ivTop.setOnClickListener {
            fastSmoothScrollToPosition(binding.baseListRecyclerView, 0)
        }
        binding.ivBottom.setOnClickListener {
            fastSmoothScrollToPosition(binding.baseListRecyclerView, shownItems.lastIndex)
        }
        binding.baseListRecyclerView.addOnScrollListener(object :
            RecyclerViewScrollPositionOutOfIndexListener() {
            // The listener is asked for a threshold position of 2.
            override fun getThresholdPosition(): Int = 2

            // The top button needs both the indicator being visible (the all category) and the
            // list being past the threshold.
            override fun onOutOfIndexChanged(outOfIndex: Boolean) {
                showIndicator = outOfIndex
                binding.ivTop.run {
                    visibility =
                        if (binding.rvIndicator.visibility == View.VISIBLE && outOfIndex) View.VISIBLE else View.GONE
                }
            }
        })
        // Indicator items map back to their index in the shown list. A bean that is not in the
        // shown list gives -1 and the tap is ignored.
        indicatorAdapter = MultiTypeAdapter(sectionList).apply {
            register(MainSectionBean::class.java, object : LiveSpeechIndicatorBinder() {
                override fun accept(bean: MainSectionBean) {
                    val position = shownItems.indexOf(bean)
                    if (position < 0) return
                    fastSmoothScrollToPosition(binding.baseListRecyclerView, position)
                }
            })
        }
        binding.rvIndicator.adapter = indicatorAdapter
        binding.baseListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scroller that keeps the current section centred in the indicator rather than at its
            // edge.
            private val indicatorSmoothScroller =
                object : LinearSmoothScroller(binding.rvIndicator.context) {
                    override fun calculateDtToFit(
                        viewStart: Int,
                        viewEnd: Int,
                        boxStart: Int,
                        boxEnd: Int,
                        snapPreference: Int
                    ): Int {
                        val itemWidth =
                            DensityUtils.dp2px(binding.rvIndicator.context, 21F)
                        // Narrows the box to one item width around its centre. Example: a 400px
                        // box and a 63px item give padding 200 - 31 = 169, so the box becomes
                        // 169..231.
                        val padding = (boxEnd - boxStart) / 2 - itemWidth / 2
                        return super.calculateDtToFit(
                            viewStart,
                            viewEnd,
                            boxStart + padding,
                            boxEnd - padding,
                            snapPreference
                        )
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only once the list has come to rest. It does nothing while a category
                // filter is active, and resets the indicator to its top while the list is not past
                // the threshold.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!selectedSpeechIds.isEmpty) return

                    if (!showIndicator) {
                        binding.rvIndicator.scrollToTop()
                        return
                    }

                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val firstItemPosition =
                        lm.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                            ?: return
                    // Maps the first visible item to its index among the sections. An out-of-range
                    // position becomes null, which is not a section, so indexOf returns -1 and
                    // nothing scrolls.
                    val position =
                        sectionList.indexOf(shownItems.getOrNull(firstItemPosition)).takeIf { it >= 0 }
                            ?: return
                    binding.rvIndicator.scrollIntoVisibleRange(position)
                    indicatorSmoothScroller.targetPosition = position
                    (binding.rvIndicator.layoutManager as LinearLayoutManager).startSmoothScroll(indicatorSmoothScroller)
                }
            }
        })

        // The pinned bar's binder routes a category pick into the same onCategoryChanged path used
        // by the in-list header.
        categoryBinder = object : LiveSpeechHeaderBinder() {
            override fun onCategorySelected(category: LiveSpeechCategory) {
                this@LiveSpeechListBinding.onCategoryChanged(category)
            }
        }

        // The pinned bar is bound through a holder wrapping the included layout rather than
        // through an adapter, so it is rebound by hand on every update.
        categoryHolder = ViewBindingHolder(binding.includeCategory)
        categoryBinder.onViewHolderCreated(categoryHolder, binding.root)
        // Adds 8dp of vertical padding and an opaque background to the pinned bar.
        binding.includeCategory.root.let { root ->
            root.setPadding(root.paddingLeft,
                DensityUtils.dp2px(root.context, 8F),
                root.paddingRight,
                DensityUtils.dp2px(root.context, 8F))
            root.setBackgroundResource(R.color.activityBackgroundDark)
        }

        // 悬停演讲类型列表 需考虑对于页签的显示逻辑
        binding.baseListRecyclerView.addOnScrollListener(MainMenuScrollListener(
            binding.baseListRecyclerView,
            binding.includeCategory.root
        ).also {
            it.menuPosition = 1
        })
    }

    // Order matters: super rebuilds and filters the shown list, and only then can the section list
    // and indicator reflect it.
    override fun updateContent(header: LiveSpeechHeader?, list: List<MainSectionBean>) {
        super.updateContent(header, list)
        sectionList.refresh()
        indicatorAdapter.notifyDataSetChanged()
        this.header = header
        header?.let { categoryBinder.onBindViewHolder(categoryHolder, it, emptyList()) }
    }

    // This override refreshes even when super skipped an unchanged category. The bottom button,
    // indicator and its background show only for the all category, and the top button also needs
    // showIndicator.
    override fun onCategoryChanged(category: LiveSpeechCategory) {
        super.onCategoryChanged(category)
        sectionList.refresh()
        indicatorAdapter.notifyDataSetChanged()
        header?.let { categoryBinder.onBindViewHolder(categoryHolder, it, emptyList()) }
        val visible = category == LiveSpeechCategory.allCategory
        binding.ivTop.visibility = if (visible && showIndicator) View.VISIBLE else View.GONE
        binding.ivBottom.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rvIndicator.visibility = if (visible) View.VISIBLE else View.GONE
        binding.vIndicatorBg.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/**
 * Holds the filtered list, registers the item binders and turns item clicks into the abstract
 * callbacks below.
 */
abstract class LiveSpeechListController(contentView: RecyclerView, private val filteredList: FilteredList<Any> = FilteredList(arrayListOf(), false) {
    true
}) : BaseMultiTypeAdapter(contentView, filteredList) {


    // An empty set means no filter; otherwise each set bit is the id of a section to keep.
    var selectedSpeechIds: BitSet = BitSet()
        private set

    // Items that are not MainSectionBean always pass, so the default section and header stay
    // visible under any filter.
    private val filter: (Any) -> Boolean = {
        if (it !is MainSectionBean || selectedSpeechIds.isEmpty()) {
            true
        } else {
            selectedSpeechIds.get(it.id)
        }
    }

    init {
        // Replaces the predicate given at construction, so whatever filter the caller passed in is
        // not used.
        filteredList.filterPredicate = filter
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        adapter.register(V9MainSection::class.java, object : V9SearchBinder() {
            override fun onItemClick(section: V9MainSection) {
                onMainSectionClicked(section)
            }
        })
        adapter.register(LiveSpeechHeader::class.java, object : IncludeLiveSpeechHeaderBinder() {
            override fun onCategoryClick(category: LiveSpeechCategory) {
                onCategoryChanged(category)
            }

            override fun onBannerClick(flash: Flash) {
                onFlashClicked(flash)
            }
        })
        adapter.register(MainSectionBean::class.java, object : V9SpeechSectionBinder() {

            override fun onSpeechClick(info: SpeechNewInfo) {
                onSpeechInfoClicked(info)
            }

            override fun accept(bean: MainSectionBean) {
                onSectionBeanClicked(bean)
            }
        })

    }

    // Builds the shown list in a fixed order: the default section, then the header if it is not
    // null, then the sections. With a header present it sits at index 1.
    open fun updateContent(speechStatsResponse: LiveSpeechHeader?, sectionList: List<MainSectionBean>) {
        clear()
        addSingleItem(item = SearchBarAnimController.defaultSection)
        if (speechStatsResponse != null) {
            addSingleItem(item = speechStatsResponse)
        }
        addListItems(list = sectionList)
        filteredList.refresh()
        adapter.notifyDataSetChanged()
    }

    open fun onCategoryChanged(category: LiveSpeechCategory) {
        // Compares by BitSet content, so picking a category with the same ids does nothing.
        // Otherwise the first header item is marked with the new category before the list is
        // refiltered.
        if (this.selectedSpeechIds != category.speech_ids) {
            // LiveSpeechHeader
            itemsView.firstOrNull { it is LiveSpeechHeader }
                    ?.let { it as? LiveSpeechHeader }
                    ?.chosenCategory = category
            this.selectedSpeechIds = category.speech_ids
            filteredList.refresh()
            adapter.notifyDataSetChanged()
        }
    }

    // The subclass supplies these handlers for clicks on the registered item binders.
    abstract fun onFlashClicked(flash: Flash)

    abstract fun onSectionBeanClicked(bean: MainSectionBean)

    abstract fun onSpeechInfoClicked(info: SpeechNewInfo)

    abstract fun onMainSectionClicked(section: V9MainSection)
}
