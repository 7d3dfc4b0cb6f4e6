/*
 * Holds one item of a VIP featured section: its display data plus the four pricing fields that it
 * exposes through PaymentCellInterface.
 */
package com.torleren.bean.vip.newVip

import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.main.MainRecommendDomain

/**
 * Every parameter has a default, so an instance can be built with no arguments, leaving strings
 * empty, numbers zero and category empty.
 */
data class NewVipFeaturedSection(
    val category: List<MainRecommendDomain> = emptyList(),
    val cover: String = "",
    val duration: String = "",
    val id: Int = 0,
    val page: String = "",
    val source_name: String = "",
    val title: String = "",
    val cover_v2: String = "",
    override val limit_free: Int = 0,
    val media_type: String = "",
    override val mfree: Int = 0,
    override val price: String = "",
    val studynum: String = "",
    val talker: String = "",
    override val total_amount: String = "",
    val total_course: Int = 0
) : PaymentCellInterface
