/*
 * Shows an alphabetical talker list topped by a tab item from the API, then an optional hot-talker
 * section, then the letter groups. loadData fills the list from the local letter map while the
 * index request runs on the IO dispatcher, then inserts the tab item and the hot ids once the
 * request returns. applyFilter and setHotIds rebuild or patch the shared indexedItems list and
 * notify the adapter. The header binder feeds domain selections into applyFilter and its height
 * into headerHeight, which the scroll listener uses to slide the indicator bar.
 */
package com.torleren.ui.talker.a2z.header

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.TabMainTalker
import com.torleren.bean.user.Talker
import com.torleren.module.TalkersModule
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.talker.a2z.TalkerA2zListFragment
import com.torleren.ui.talker.a2z.TalkerPinyin
import com.torleren.util.kotlin.GroupedList
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.toArrayList
import io.reactivex.SingleSource
import java.util.BitSet
import kotlin.math.max
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 提供顶部标签+热门讲者的字母列表
 */
class HeaderTalkerFragment : TalkerA2zListFragment() {

    private var tabTalker: TabMainTalker? = null

    private var headerHeight = 0

    private val hotItem = TalkerPinyin('热', "最热讲者")

    /**
     * Indexed by talker id: a talker counts as hot when its bit is set.
     */
    private var hotIds = BitSet()

    /**
     * Empty means no filter. Otherwise only talkers whose id bit is set are kept, and non-Talker
     * entries such as letter headers always pass.
     */
    private var filterIds = BitSet()

    // “热”索引在前，其后是父类的字母索引
    private val indicatorList: List<TalkerPinyin> = ArrayList<TalkerPinyin>(27).apply {
        add(hotItem)
        addAll(super.indicators)
    }

    override val indicators: List<TalkerPinyin> get() = indicatorList

    override fun loadData(refresh: Boolean, listener: SingleSource<Boolean>) {
        CoroutineScopes.lifecycleScope(this@HeaderTalkerFragment).launch(Dispatchers.Main) {
            val tabMainTalker: Deferred<TabMainTalker?> =
                async(Dispatchers.IO) { ServiceLocator.api().getTalkerIndex().awaitLocalResult() }.also { it.start() }
            TalkersModule.loadLetterMap(requireContext())?.let { map ->
                talkers = GroupedList(map)
                val talkerList = buildTalkerList(talkers)
                // The layout manager and adapter are created only on the first load that finds a
                // letter map.
                if (listAdapter == null) {
                    setLayoutManager(createLayoutManager())
                    setListAdapter(createAdapter(indexedItems))
                }
                // 添加讲者列表
                indexedItems.clear()
                indexedItems.addAll(talkerList)
                listAdapter?.notifyDataSetChanged()
            }
            // If the request yields null, no tab item is added, but onRefreshComplete still runs.
            tabMainTalker.await()?.also {
                val tabTalker = it
                this@HeaderTalkerFragment.tabTalker = tabTalker
                // 热门讲者
                setHotIds(tabTalker.hot)
                // Removes any tab item that buildTalkerList or an earlier load already inserted,
                // so exactly one stays at the top.
                indexedItems.removeAll { it is TabMainTalker }
                indexedItems.add(0, tabTalker)
                listAdapter?.notifyDataSetChanged()
            }
            onRefreshComplete()
        }
    }

    /**
     * 用于应用过滤器.
     */
    fun applyFilter(ids: BitSet) {
        // BitSet equality compares set bits, so reselecting the same domains skips the rebuild.
        if (filterIds == ids) return
        filterIds = ids
        // Before the first load the filter is only stored; buildTalkerList applies it later.
        if (talkers.isEmpty()) return
        val talkersList = buildTalkerList(talkers)
        indexedItems.clear()
        indexedItems.addAll(talkersList)
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * 用于刷新热门讲者.
     */
    fun setHotIds(hotIds: BitSet) {
        this.hotIds = hotIds
        if (talkers.isEmpty()) return
        if (indexedItems.contains(hotItem)) {
            // 移除旧的热门讲者
            var index = indexedItems.indexOf(indicators[1]) - 1
            while (index >= 0) {
                indexedItems.removeAt(index--)
            }
        }
        // Uses the same filter as buildTalkerList, so the hot section respects the current domain
        // selection.
        addHotSection(if (filterIds.isEmpty) talkers else talkers.filter { it !is Talker || filterIds[it.id] }, indexedItems)
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * 添加热门讲者分区.
     */
    private fun addHotSection(allTalkerList: List<Any>, talkerList: MutableList<Any>) {
        // 移除不含讲者条目
        val hotTalkerList = allTalkerList.asSequence().filterIsInstance<Talker>()
            .filter { hotIds[it.id] }
            .toList()
        // 添加热门讲者
        if (hotTalkerList.isNotEmpty()) {
            talkerList.add(0, hotItem)
            // All hot talkers go into a single list item, which TalkerDetailNavigator renders.
            talkerList.add(1, HotTalkerArray(hotTalkerList.toTypedArray()))
        }
    }

    private fun buildTalkerList(allTalkerList: List<Any>): MutableList<Any> {
        var filtered = allTalkerList
        if (!filterIds.isEmpty) {
            filtered = allTalkerList.filter { it !is Talker || filterIds[it.id] }
        }

        var talkerList = filtered.toArrayList()
        addHotSection(filtered, talkerList)

        tabTalker?.also {
            talkerList = talkerList.toArrayList()
            talkerList.add(0, it)
        }
        return talkerList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val indicator: RadioGroup = binding.indicatorGroup
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                // Stays 0 until the header binder reports its height.
                if (headerHeight <= 0) return
                // With headerHeight 300 and totalDy 120, the bar sits at 180; from 300 onward it
                // stays pinned at 0.
                val ty = max(headerHeight - totalDy, 0).toFloat()
                if (indicator.translationY != ty) {
                    indicator.translationY = ty
                }
            }
        })
    }

    override fun initConfig(config: ContentListOldApiFragment.OldApiConfig): ContentListOldApiFragment.OldApiConfig {
        return super.initConfig(config).withEmptyContentClickBack(false)
    }

    override fun createAdapter(items: List<Any>): MultiTypeAdapter {
        val adapter = super.createAdapter(items)
        adapter.register(HotTalkerArray::class.java, TalkerDetailNavigator())
        val binder = object : ItemTalkerIndexHeaderBinder() {
            override fun onDomainSelected(domainChecks: BitSet) {
                applyFilter(domainChecks)
            }

            override fun onTalkerClick(talker: Talker) {
                ARouter.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation()
            }
        }
        // Stores the header's measured height for the scroll listener in onViewCreated.
        binder.heightListener = {
            headerHeight = it
        }
        adapter.register(TabMainTalker::class.java, binder)
        return adapter
    }

    class TalkerDetailNavigator : TalkerHeaderBinder() {
        override fun onTalkerClick(talker: Talker) {
            ARouter.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation()
        }
    }

}
