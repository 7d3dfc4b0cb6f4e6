/*
 * Holds a header's flash entries as a filter list built from a fresh mutable copy of a speech
 * bean's flash collection, filtered through IdGetterFilter.
 */
package com.torleren.ui.main.thumbs

import com.torleren.bean.IdGetter
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.collection.FilterList
import com.torleren.util.recyclerview.IdGetterFilter
import com.torleren.collection.createFilterList

data class ThumbSpeechHeader(val flash: FilterList<IdGetter>) {
    constructor(speechBean: ThumbSpeechBean) : this(
        createFilterList(speechBean.flash.toMutableList(), false, IdGetterFilter.instance)
    )
}
