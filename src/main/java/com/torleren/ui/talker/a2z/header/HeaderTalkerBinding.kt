/*
 * Sets up the header's horizontal talker strip: a MultiTypeAdapter over the fragment's
 * headerTalkers list, click navigation to the talker detail route, and a row of indicator dots
 * kept in step with the list. The dots are rebuilt on every full data change the adapter reports.
 * Their selection is refreshed then and whenever scrolling comes to rest.
 */
package com.torleren.ui.talker.a2z.header

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.view.asyncinflater.ViewInflaterInjector

fun BaseHeaderTalkerFragment.setupHorizontalContent(view: RecyclerView, indicatorLayout: LinearLayout) {
    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    view.layoutManager = layoutManager
    // Shares the fragment's list instance, so requestData's clear and addAll show up after its
    // notifyDataSetChanged.
    val adapter = MultiTypeAdapter(headerTalkers).apply{
        register(Talker::class.java, object : TalkerBannerBinder() {
            override fun onItemClick(item: Talker) {
                ARouter.getInstance().build("/talker/detail")
                    .withParcelable("detail", item).navigation()
            }
        })
    }
    view.adapter = adapter

    // Only onChanged is overridden, so item-range notifications leave the dots untouched.
    view.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Rebuilds the dots from headerTalkers and may reuse existing ImageView children.
            // bindView does nothing, so every dot looks the same until selection marks one.
            ViewInflaterInjector.inflateWithAdapter(indicatorLayout, headerTalkers, object : ViewInflaterInjector.ViewFactoryAdapter<LinearLayout, Talker> {
                override fun canReuse(view: View): Boolean = view is ImageView
                override fun createView(inflater: LayoutInflater, parent: LinearLayout): View =
                    ImageView(parent.context).apply { setImageResource(R.drawable.main_tab_main_talkers_banner_indicator) }

                override fun bindView(view: View, talker: Talker) = Unit
            })
            highlightFirstVisibleChild(indicatorLayout, layoutManager)
        }
    })

    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 当滑动停止时，更新选中状态
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Recomputed only at rest, not on every scroll frame.
                highlightFirstVisibleChild(indicatorLayout, layoutManager)
            }
        }
    })
}

/***
 * 给当前可见的第一个item的索引点添加激活状态，并去除前一个item的激活状态
 */
private fun highlightFirstVisibleChild(layout: LinearLayout, manager: LinearLayoutManager) {
    // Clears every dot's selected state, then selects the dot whose index equals the first
    // completely visible item.
    val childCount = layout.childCount
    if (childCount > 0) {
        for (i in 0 until childCount) {
            layout.getChildAt(i).apply { isSelected = false }
        }
    }
    // If no item is fully visible the position is -1, getChildAt returns null and no dot is
    // selected. For example, item 0 partly scrolled away with item 1 fully shown selects dot 1.
    layout.getChildAt(manager.findFirstCompletelyVisibleItemPosition())?.also {
        it.isSelected = true
    }
}
