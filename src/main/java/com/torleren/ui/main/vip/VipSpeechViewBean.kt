/*
 * Speech-hall data; sections reads section.data once, at construction.
 */
package com.torleren.ui.main.vip

import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean

/**
 * 演讲厅数据
 */
data class VipSpeechViewBean(
        val section: NewVipFeaturedSectionBean
) {
    val sections = section.data
}
