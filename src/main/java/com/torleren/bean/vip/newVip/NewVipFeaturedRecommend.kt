/*
 * Bundles flash items, member status, sections and an integer prompt as one value.
 */
package com.torleren.bean.vip.newVip

import com.torleren.bean.main.Flash

data class NewVipFeaturedRecommend(
    val flash: List<Flash>,
    val member_status: NewVipFeaturedStatus,
    val section: List<NewVipFeaturedSectionBean>,
    val prompt: Int
)
