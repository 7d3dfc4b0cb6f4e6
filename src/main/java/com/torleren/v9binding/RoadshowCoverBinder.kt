/*
 * Binds a roadshow bean as a cover image with a three-line date label. The first line holds the
 * day in large bold text and the month in small bold text. The second line holds the time of day
 * and the third the weekday, both in the device's locale format. The cover falls back to a
 * placeholder drawable.
 */
package com.torleren.v9binding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9RoadshowCoverBinding
import com.torleren.util.kotlin.formatTimestamp
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.appendWithSpans

internal abstract class RoadshowCoverBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9RoadshowCoverBinding>(ItemMainV9RoadshowCoverBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowCoverBinding>,
        bean: MainSectionBean
    ) {
        holder.viewBinding.ivCover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
        val tvDate = holder.viewBinding.tvDate
        tvDate.text = SpannableStringBuilder().apply {
            // start_time is in seconds. The Long literal turns it into Long milliseconds, so
            // 1,700,000,000 s becomes 1,700,000,000,000 ms without overflowing Int.
            val timestamp = bean.start_time * 1000L
            // The day is set in 21dp bold, since the second argument marks the size as
            // density-independent.
            appendWithSpans(
                formatTimestamp(timestamp, "dd"),
                AbsoluteSizeSpan(21, true),
                StyleSpan(Typeface.BOLD)
            )
            // The month follows with its slash in 11dp bold, so the third of May reads as a large
            // "03" and a small "/05".
            appendWithSpans(
                formatTimestamp(timestamp, "/MM"),
                AbsoluteSizeSpan(11, true),
                StyleSpan(Typeface.BOLD)
            )
            append('\n')
            // The time of day goes on the second line, formatted for the context's locale.
            append(DateUtils.formatDateTime(holder.context, timestamp, DateUtils.FORMAT_SHOW_TIME))
            append('\n')
            append(DateUtils.formatDateTime(holder.context, timestamp, DateUtils.FORMAT_SHOW_WEEKDAY))
        }
    }
}
