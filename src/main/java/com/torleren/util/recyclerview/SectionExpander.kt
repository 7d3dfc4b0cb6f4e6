/*
 * Swaps a collapsed section in the adapter's list for content inserted by the subclass, notifying
 * the removal first and then the insertion.
 */
package com.torleren.util.recyclerview

abstract class SectionExpander<Collapsed, Expanded>(
    /**
     * 被控件
     */
    private val binding: BaseMultiTypeAdapter
) {

    fun expandSection(section: Collapsed, data: Expanded) {
        val items = binding.mutableItems()
        val adapter = binding.adapter

        // 初始索引
        val index = items.indexOf(section)

        // 1.移除section
        items.removeAt(index)
        adapter.notifyItemRemoved(index)

        // 2.插入展开后的内容
        val count = items.size
        insertExpanded(index, data)
        // The count is the size change: with the section at 2 and insertExpanded adding 3 items,
        // this calls notifyItemRangeInserted(2, 3).
        adapter.notifyItemRangeInserted(index, items.size - count)
    }

    abstract fun insertExpanded(firstBeanIndex: Int, section: Expanded)
}
