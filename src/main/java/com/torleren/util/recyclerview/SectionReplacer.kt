/*
 * Replaces the items between a section's payload entry and the section entry with newly inserted
 * ones, and keeps both boundary entries in the list.
 */
package com.torleren.util.recyclerview

import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.removeAtIndices

abstract class SectionReplacer<Replaceable : DataHolder<T>, T>(
    /**
     * 被控件
     */
    private val binding: BaseMultiTypeAdapter
) {

    fun replaceSection(section: Replaceable, data: List<T>) {
        val items = binding.mutableItems()

        // With the payload at 3 and the section at 7, indices 6 down to 4 are removed and reported
        // as removed(4, 3); the section then sits at 4, where insertReplaceable starts.
        val sectionTitleIndex = items.indexOf(section.getPayload()) + 1
        val dataIndex = items.indexOf(section) - 1
        // A failed indexOf returns -1 and produces these values, so a missing entry is logged and
        // the list is left unchanged.
        if (sectionTitleIndex <= 0 || dataIndex <= -2) {
            LogDispatcher.warn(TAG, "replaceSection: 替换区块时其sectionTitle、Replaceable数据在列表中未找到")
            return
        }
        // 1.移除原数据（从后往前）
        items.removeAtIndices(dataIndex downTo sectionTitleIndex)
        val adapter = binding.adapter
        adapter.notifyItemRangeRemoved(sectionTitleIndex, dataIndex - sectionTitleIndex + 1)

        // 2.设置数据
        section.setData(data)

        // 3.插入新数据
        val count = items.size
        insertReplaceable(sectionTitleIndex, section)
        adapter.notifyItemRangeInserted(sectionTitleIndex, items.size - count)
    }

    abstract fun insertReplaceable(firstBeanIndex: Int, section: Replaceable)

    private companion object {
        @Deprecated("")
        private const val TAG: String = "KW_BaseReplaceableSpanB"
    }
}
