package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.util.recyclerview.DataHolder

/**
 * 包装MainV9TitleItem，代理其栏目的数据。
 */
data class ReplaceV9Section(
    val realSection: MainV9Title
) : DataHolder {

    private val item: Any = realSection
    /**
     * Reads and writes of data go straight through to the wrapped item.
     */
    private val dataReference = realSection.item::data

    override val payload get() = item
    override var data: List<MainSectionBean>
        get() = dataReference.get()
        set(value) {
            dataReference.set(value)
        }

    /**
     * Page sent by loadSectionData; not part of equals or hashCode, which compare only
     * realSection.
     */
    var pageIndex = 2
}
