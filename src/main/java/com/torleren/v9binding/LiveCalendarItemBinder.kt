package com.torleren.v9binding

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemMainV9LiveCalendarDateBinding

/**
 * 直播日历中的一场直播：日期、名称与开播时间，正在直播的带直播图标；点击交给 [accept]。
 */
abstract class LiveCalendarItemBinder :
    BaseClickableBinder<SpeechNewInfo, ItemMainV9LiveCalendarDateBinding>(ItemMainV9LiveCalendarDateBinding::inflate) {

    override fun bindViewBinding(
        holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9LiveCalendarDateBinding>,
        viewBinding: ItemMainV9LiveCalendarDateBinding,
        item: SpeechNewInfo
    ) {
        viewBinding.date.text = item.date
        viewBinding.name.text = item.title
        viewBinding.timing.text = item.beginDate
        viewBinding.living.visibility = if (item.action == "live") View.VISIBLE else View.GONE
    }
}
