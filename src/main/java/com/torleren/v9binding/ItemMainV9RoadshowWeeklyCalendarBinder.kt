/*
 * Binds a section row as a rounded ViewPager2 of roadshow covers with a row of date indicators
 * beneath it. Each holder gets its own MultiTypeAdapter. Binding sets section.data and notifies,
 * which fires the data observer that rebuilds the indicator views from holder.item?.data. Page
 * changes mark the matching indicator as selected, and a tap on a date moves the pager to that
 * page.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9RoadshowWeeklyCalendarBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.util.DensityUtils

abstract class ItemMainV9RoadshowWeeklyCalendarBinder(

) : ViewBindingItemBinder<V9MainSection, ItemMainV9RoadshowWeeklyCalendarBinding>(ItemMainV9RoadshowWeeklyCalendarBinding::inflate),
    ItemConsumer<MainSectionBean> {

    /**
     * One cover binder instance is shared by every holder's adapter, and a cover tap is forwarded
     * to this binder's accept.
     */
    private val listener = object : RoadshowCoverBinder() {
        override fun onItemClick(bean: MainSectionBean) {
            this@ItemMainV9RoadshowWeeklyCalendarBinder.accept(bean)
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<V9MainSection, ItemMainV9RoadshowWeeklyCalendarBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        with(holder.viewBinding.root) {
            // 设置圆角矩形
            this.outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 8.0f))
            this.clipToOutline = true
        }
        val tnMainAdapter = MultiTypeAdapter()
        tnMainAdapter.register(MainSectionBean::class.java, listener)
        holder.viewBinding.vpContent.viewPager.adapter = tnMainAdapter
        // 数据变化时，同步更新指示器
        tnMainAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            private val dateBinder = object : RoadshowDateBinder() {
                override fun onItemClick(bean: MainSectionBean) {
                    // Finds the page by list equality; a null item or data, or a bean not in the
                    // list (-1), leaves the pager where it is.
                    val indexOf = holder.item?.data?.indexOf(bean) ?: return
                    if (indexOf < 0) return
                    holder.viewBinding.vpContent.currentItem = indexOf
                }
            }

            // Runs after each notifyDataSetChanged from onBindViewHolder, so the indicator
            // children are rebuilt to match the new data before any page selection marks them.
            override fun onChanged() {
                super.onChanged()
                ViewBinderInjector.injectSync(
                    holder.viewBinding.llContentIndicator,
                    holder.item?.data,
                    dateBinder
                )
            }
        })
        // 监控 响应ViewPager2页面切换，动态更改
        holder.viewBinding.vpContent.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                holder.viewBinding.llContentIndicator.run {
                    val childCount = this.childCount
                    if (childCount <= 0) return@run

                    repeat(childCount) {
                        // Only the child at the selected position is selected: position 2 with
                        // five children selects child 2 and clears 0, 1, 3 and 4, and a position
                        // past childCount selects none.
                        this.getChildAt(it).isSelected = it == position
                    }
                }
            }
        })
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<V9MainSection, ItemMainV9RoadshowWeeklyCalendarBinding>,
        section: V9MainSection
    ) {
        (holder.viewBinding.vpContent.viewPager.adapter as MultiTypeAdapter).run {
            items = section.data
            // A full change notice is used because the whole list is replaced, and it also drives
            // the indicator rebuild.
            notifyDataSetChanged()
        }
    }
}
