/*
 * Holds the header data of the featured page: the flash list and the member status.
 */
package com.torleren.ui.main.vip

import com.torleren.bean.IdGetter
import com.torleren.bean.vip.newVip.NewVipFeaturedRecommend
import com.torleren.bean.vip.newVip.NewVipFeaturedStatus
import com.torleren.collection.FilterList
import com.torleren.util.recyclerview.DiffCallbackFactory
import com.torleren.collection.asFilteredList

data class NewVipFeaturedRecommendHeader(
        val flash: FilterList<IdGetter>,
        val member_status: NewVipFeaturedStatus?
) {
    /**
     * The flash items are copied into a new mutable list before being wrapped, so the header does
     * not hold recommend.flash itself.
     */
    constructor(recommend: NewVipFeaturedRecommend) : this(recommend.flash.toMutableList().let {
        it.asFilteredList(false, DiffCallbackFactory.create())
    }, recommend.member_status)
}
