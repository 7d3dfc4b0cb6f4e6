/*
 * Describes a purchased video; overridden id, cover, title, payType and category_tags satisfy four
 * interfaces, while valid_period and duration are plain nullable strings.
 */
package com.torleren.bean.video

import com.google.gson.annotations.SerializedName
import com.torleren.bean.CategoryTagDetailInterface
import com.torleren.bean.IdGetter
import com.torleren.bean.ListDetailInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.main.MainRecommendDomain

/**
 * Gson reads payType from the JSON key pay_type rather than its property name.
 */
data class BoughtVideoInfo(
        override val id: Int = 0,
        override val cover: String? = null,
        override val title: String? = null,
        val valid_period: String? = null,
        val duration: String? = null,
        @SerializedName("pay_type")
        override val payType: Int = 0,
        override val category_tags: List<MainRecommendDomain>? = null
) : IdGetter, ListDetailInterface, PayTypeInterface, CategoryTagDetailInterface
