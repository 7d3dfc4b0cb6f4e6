/*
 * Binds a roadshow bean as a date block: the day of the month on one view and the weekday name on
 * another. Both come from start_time, read in seconds. Clicks are left to the abstract base
 * through subclasses.
 */
package com.torleren.v9binding

import android.text.format.DateUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemMainV9RoadshowDateBinding
import com.torleren.util.kotlin.formatTimestamp

internal abstract class RoadshowDateBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9RoadshowDateBinding>(ItemMainV9RoadshowDateBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowDateBinding>,
        bean: MainSectionBean
    ) {
        // The seconds become milliseconds in Long arithmetic, the unit that formatTimestamp and
        // DateUtils both take here.
        val timestamp = bean.start_time * 1000L
        holder.viewBinding.tvDay.text = formatTimestamp(timestamp, "dd")
        holder.viewBinding.tvWeekday.text = DateUtils.formatDateTime(holder.context, timestamp, DateUtils.FORMAT_SHOW_WEEKDAY)
    }
}
