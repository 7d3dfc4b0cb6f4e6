package com.torleren.ui.main.thumbs

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.drakeet.multitype.d_2
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.sublist.PagerSublistBinder
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.util.DensityUtils

internal abstract class TalkerPagerBinder :
    PagerSublistBinder<ThumbSpeechSectionBean, MainThumbSpeechArray>() {

    override fun createItemViewBinder(
        holder: ViewBindingHolder<MainThumbSpeechArray, ItemMainTalkersPagerBinding>, parent: ViewGroup
    ): d_2<ThumbSpeechSectionBean, *> = object : TalkerThumbBinder() {
        override fun accept(bean: ThumbSpeechSectionBean) {
            this@TalkerPagerBinder.onSectionClick(bean)
        }
    }

    override fun createSnapHelper(): SnapHelper = LinearSnapHelper()

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainThumbSpeechArray, ItemMainTalkersPagerBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        val rvContent = holder.viewBinding.rvContent
        rvContent.clipChildren = false
        rvContent.clipToPadding = false
        rvContent.setPaddingRelative(
            DensityUtils.dp2px(
                holder.context,
                10.5f
            ), rvContent.paddingTop, DensityUtils.dp2px(
                holder.context,
                10.5f
            ), rvContent.paddingBottom
        )
    }

    override fun createIndicator(
        holder: ViewBindingHolder<MainThumbSpeechArray, ItemMainTalkersPagerBinding>,
        showIndicator: Boolean
    ): SublistIndicatorListener {
        holder.viewBinding.llContentIndicator.let {
            return TalkerPagerIndicator(showIndicator, it)
        }
    }

    abstract fun onSectionClick(bean: ThumbSpeechSectionBean)

}
