/*
 * Exposes a section's beans as an array, the data a sublist binder reads; the secondary
 * constructor copies the section's list.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.sublist.BaseSublistBinder

data class MainV9LiveTimelineArray(override val data: Array<MainSectionBean>) : BaseSublistBinder.DataProvider<MainSectionBean>{

    constructor(section: V9MainSection) : this(section.data.toTypedArray())
}
