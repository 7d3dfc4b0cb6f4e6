/*
 * Adapts a NewVipFeaturedSectionBean to DataHolder: data reads and setData writes the wrapped
 * bean's list in place, and getPayload returns that same bean.
 */
package com.torleren.ui.main.vip

import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean
import com.torleren.util.recyclerview.DataHolder

data class ReplaceNewVipFeaturedSection(val section: NewVipFeaturedSectionBean) : DataHolder<NewVipFeaturedSection> {

    override fun getPayload(): Any = section

    override val data: List<NewVipFeaturedSection>
        get() = section.data

    override fun setData(data: List<NewVipFeaturedSection>) {
        section.data = data
    }
}
