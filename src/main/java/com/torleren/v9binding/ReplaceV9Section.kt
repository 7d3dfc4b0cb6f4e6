package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.util.recyclerview.DataHolder

/**
 * 包装MainV9TitleItem，代理其栏目的数据。
 */
data class ReplaceV9Section(
    val realSection: MainV9Title
) : DataHolder<MainSectionBean> {

    private val item: Any = realSection
    /**
     * Reads and writes of data go straight through to the wrapped item.
     */
    private val dataReference = realSection.item::data

    override fun getPayload() = item
    override val data: List<MainSectionBean>
        get() = dataReference.get()

    override fun setData(data: List<MainSectionBean>) {
        dataReference.set(data)
    }

    /**
     * Page sent by onReplaceSection; not part of equals or hashCode, which compare only
     * realSection.
     */
    var pageIndex = 2
}
