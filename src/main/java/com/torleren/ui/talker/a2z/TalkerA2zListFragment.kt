/*
 * Shows talkers grouped by initial letter beside an A–Z indicator bar, and keeps the two in step
 * both ways. loadData fetches the letter map on the main thread, wraps it in a GroupedList, stores
 * it in talkers and indexedItems, and builds the adapter on the first load. Scrolling checks the
 * indicator of the first visible row's section header. Clicking an indicator scrolls its header to
 * the top.
 */
package com.torleren.ui.talker.a2z

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.user.Talker
import com.torleren.component_list.databinding.FragmentTalkersListBinding
import com.torleren.module.TalkersModule
import com.torleren.util.IndexTouchListener
import com.torleren.util.kotlin.GroupedList
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.smoothScrollToPositionAtTop
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.widget.ListStateView
import com.torleren.base.mvp.BaseContract
import io.reactivex.SingleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class TalkerA2zListFragment : ContentListOldApiFragment(), BaseContract {

    lateinit var binding: FragmentTalkersListBinding

    /**
     * 导师列表
     */
    var talkers: List<Any> = arrayListOf()

    /**
     * 索引列表
     */
    val indexedItems: ArrayList<Any> = arrayListOf()
    /**
     * 索引
     */
    open val indicators = ('A'..'Z').map(::TalkerPinyin)
    /**
     * 索引上次显示的位置
     */
    private var lastVisiblePosition = -1

    private fun syncIndicatorWithScroll() {
        val layoutManager = this@TalkerA2zListFragment.recyclerView.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        // ui 同步
        val position = layoutManager.findFirstVisibleItemPosition()
        // Rejects RecyclerView.NO_POSITION (-1). When indexedItems is empty it rejects every
        // position, since the range 0..-1 is empty.
        if (position !in 0..indexedItems.size - 1) {
            return
        }

        // 跳过相邻位置(重复)
        if (lastVisiblePosition == position) {
            return
        }
        lastVisiblePosition = position
        // 获取位置对应的部区间数据
        val sectionPos = SectionIndexFinder.findPrecedingIndex(indexedItems, position)
        // 数据同步
        if (sectionPos !in 0..indexedItems.size - 1) {
            return
        }
        // 数据同步
        val sectionItem = indexedItems[sectionPos]
        if (sectionItem is TalkerPinyin) {
            // Indicator buttons use the letter's char code as their view id (see
            // TalkerIndicatorBinder), so a header for 'B' checks the button with id 66.
            binding.indicatorGroup.check(sectionItem.pinyinIndicator.code)
        }
    }

    private fun bindIndicatorClicks() {
        ViewBinderInjector.injectSync(
            viewGroup = binding.indicatorGroup,
            binder = object : TalkerIndicatorBinder() {
                override fun accept(pinyin: TalkerPinyin) {
                    // indexOf relies on TalkerPinyin data-class equality, so a header matches only
                    // when both its letter and its title equal the indicator's; a letter with no
                    // header does nothing.
                    val indexOf = indexedItems.indexOf(pinyin)
                    if (indexOf < 0) {
                        return
                    }
                    recyclerView.smoothScrollToPositionAtTop(indexOf)
                }
            },
            beanIterable = indicators
        )
    }

    override fun onLoadMoreViewCreated(loadMore: View) {
        (loadMore as ListStateView).attach(this)
    }

    @SuppressLint("CheckResult")
    override fun loadData(isRefresh: Boolean, subject: SingleSource<Boolean>) {
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            // A null letter map leaves the list untouched, but onRefreshComplete below still runs.
            val talkersGrouped = TalkersModule.loadLetterMap(requireContext())?.let(::GroupedList)
            talkersGrouped?.let {
                talkers = it
                indexedItems.clear()
                indexedItems.addAll(it)
                // 适配器 初始化
                if (listAdapter == null) {
                    setLayoutManager(createLayoutManager())
                    setListAdapter(createAdapter(talkers))
                } else {
                    (listAdapter as? MultiTypeAdapter)?.items = talkers
                }
                listAdapter?.notifyDataSetChanged()
            }
            onRefreshComplete()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTalkersListBinding.inflate(inflater, container,false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indicator views are injected before the first indicator is checked, so the check has a
        // button with that id to select; first() throws if indicators is empty.
        bindIndicatorClicks()
        binding.indicatorGroup.check(indicators.first().pinyinIndicator.code)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                syncIndicatorWithScroll()
            }
        })
        binding.indicatorGroup.setOnTouchListener(IndexTouchListener(binding.indicatorGroup))
    }

    override fun initConfig(config: OldApiConfig) = config.withEmptyContentClickBack(true)

    open fun createAdapter(items: List<Any>) = MultiTypeAdapter(items).apply {
        register(TalkerPinyin::class.java, TalkerCharBinder())
        register(Talker::class.java, TalkerDetailNavigator())
    }

    fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }
}
