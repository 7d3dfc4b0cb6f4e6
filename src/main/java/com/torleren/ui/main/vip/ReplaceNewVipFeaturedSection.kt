package com.torleren.ui.main.vip

import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean
import com.torleren.util.recyclerview.DataHolder

data class ReplaceNewVipFeaturedSection(override val section: NewVipFeaturedSectionBean) : DataHolder {
    /**
     * Both accessors go straight through to section, so setting data here replaces section's own
     * list.
     */
    override var data: List<NewVipFeaturedSection>
        get() = section::data.get()
        set(value) {
            section::data.set(value)
        }
}
