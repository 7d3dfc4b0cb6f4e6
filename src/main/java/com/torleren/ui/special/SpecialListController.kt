/*
 * Shows SpecialInfo items in a vertical RecyclerView and hands item clicks to the subclass through
 * onSpecialClick. The constructor registers a SpecialInfoBinder on the base class's adapter, then
 * gives the view a wrapped version of that adapter with a footer layout. refreshSpecials feeds
 * data into the base adapter. loadAd drives the ad loader, which shares the lazy-load helper built
 * from this controller.
 */
package com.torleren.ui.special

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.WrapperAdapters
import com.torleren.bean.SpecialInfo
import com.torleren.bean.isAdIdAvailable
import com.torleren.binder.SpecialInfoBinder
import com.torleren.component_list.R
import com.torleren.util.recyclerview.AdLoaderHelper
import com.torleren.util.recyclerview.BaseMultiTypeAdapter
import com.torleren.util.recyclerview.LazyLoadHelper

/**
 * 专题阵列
 */
abstract class SpecialListController(context: Activity, contentView: RecyclerView) : BaseMultiTypeAdapter(contentView) {

    /**
     * loader is built from lazyLoadHelper, so lazyLoadHelper must stay declared above it; Kotlin runs property
     * initializers in order.
     */
    private val lazyLoadHelper: LazyLoadHelper = LazyLoadHelper(context, this)

    /**广告加载器*/
    private val loader: AdLoaderHelper = AdLoaderHelper(context, lazyLoadHelper)

    init {
        contentView.layoutManager = LinearLayoutManager(context)
        // The binder's openItem forwards to the abstract onSpecialClick, passing the
        // shared-element views through unchanged.
        adapter.register(SpecialInfo::class.java, object : SpecialInfoBinder() {
            override fun openItem(item: SpecialInfo, vararg sharedElements: View) {
                onSpecialClick(item, *sharedElements)
            }
        })
        contentView.adapter = WrapperAdapters.wrap(adapter).apply {
            addFooterLayout(R.layout.item_nomore, null)
        }
    }

    abstract fun onSpecialClick(item: SpecialInfo, vararg sharedElements: View)

    /**
     * 更新专题列表
     * @param refresh 是否刷新
     * @param list 专题列表
     */
    fun refreshSpecials(refresh: Boolean, list: List<SpecialInfo>) {
        // With refresh false the list is appended to the current items; with true the old items
        // are cleared first.
        if (refresh) {
            clear()
        }
        addListItems(list = list)
        adapter.notifyDataSetChanged()
    }

    /** 广告位id*/
    var adId: String? = null

    /**
     * 加载广告逻辑
     */
    suspend fun loadAd() {
        // 判断是否有广告。
        if (isAdIdAvailable(adId)) {
            // This runs only when adId passes isAdIdAvailable, and the first argument is a
            // function that always returns 0.
            loader.load({ 0 }, adId)
        }
    }
}
