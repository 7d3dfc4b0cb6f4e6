package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.ItemMainV9LiveCalendarTypeBinding
import com.torleren.view.asyncinflater.ViewInflaterInjector

/**
 * 直播日历的分组页签：每组一个 RadioButton，以组的 id 为 view id，RadioGroup.check(id) 即选中该组。
 */
internal class PlayerDetailHeader : ViewInflaterInjector.AsyncViewAdapter<RadioGroup, SpeechNewInfo> {

    override fun onCreateView(inflater: LayoutInflater, parent: RadioGroup): View =
        ItemMainV9LiveCalendarTypeBinding.inflate(inflater, parent, false).root

    override fun onViewInflated(view: View) {
    }

    override fun bindView(view: View, bean: SpeechNewInfo) {
        view.id = bean.id
        (view as RadioButton).text = bean.title
    }
}
