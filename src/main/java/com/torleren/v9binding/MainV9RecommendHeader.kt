/*
 * Builds banner flashes from a recommend section by copying each bean's id, ad_id, title, cover,
 * page and video_cover into a Flash. A null ad_id becomes an empty string. flashesById is built
 * once, when the header is constructed, from a copy of the flash list together with a banner
 * renderer.
 */
package com.torleren.v9binding

import com.torleren.bean.IdGetter
import com.torleren.bean.main.Flash
import com.torleren.bean.main.V9MainSection
import com.torleren.collection.FilteredList
import com.torleren.util.recyclerview.BannerRenderer
import com.torleren.collection.CollectionFactory

data class MainV9RecommendHeader(val originFlashes: List<Flash>) {

    constructor(recommend: V9MainSection) : this(recommend.data.map { recommend ->
        Flash(
            recommend.id,
            recommend.ad_id.orEmpty(),
            recommend.title,
            recommend.cover,
            recommend.page,
            recommend.video_cover
        )
    }.toList())

    val flashesById: FilteredList<IdGetter> =
        CollectionFactory.create(originFlashes.toList(), false, BannerRenderer.create())
}
