/*
 * Refills a replaceable section by passing the title's wrapped V9MainSection and the title itself
 * to the adapter's bindSection at the first bean index.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.util.recyclerview.SectionReplacer

/**
 * 替换条目时按原分组重新绑定
 */
class SectionBinderAdapter(
    private val adapter: V9MainSectionAdapter
) : SectionReplacer<ReplaceV9Section, MainSectionBean>(adapter) {

    override fun insertReplaceable(firstBeanIndex: Int, section: ReplaceV9Section) {
        adapter.bindSection(firstBeanIndex, section.realSection.item, section.realSection)
    }
}
