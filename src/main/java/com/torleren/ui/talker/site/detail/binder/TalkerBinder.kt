/*
 * Binds one talker card: an avatar with a default head icon fallback, a new badge, a name and a
 * summary. The card's 8dp rounded outline does not depend on the item, so it is set once when the
 * holder is created. Binding then only writes per-talker data. Click handling comes from
 * BaseClickableBinder, and the list binder overrides accept to receive the clicked talker.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGotoSiteTalkerBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

/**
 * 嘉宾头像Binder
 */
abstract class TalkerBinder :
    BaseClickableBinder<GotoSiteDetailTalkerBean, ItemGotoSiteTalkerBinding>(TalkerBindingFactory) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailTalkerBean, ItemGotoSiteTalkerBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // 设置圆角
        holder.itemView.outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 8.0f))
        // Without clipToOutline, the outline only shapes the shadow. Clipping makes the avatar and
        // the rest of the content follow the rounded corners too.
        holder.itemView.clipToOutline = true
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailTalkerBean, ItemGotoSiteTalkerBinding>,
        item: GotoSiteDetailTalkerBean,
    ) {
        holder.viewBinding.run {

            avatar.setImageUrl(item.icon, R.drawable.default_head_icon)

            // Only new == 1 shows the badge; any other value, such as 0 or 2, hides it.
            newBadge.isVisible =  item.new == 1

            talkerName.text = item.name

            summary.text = item.info
        }
    }

    private object TalkerBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> ItemGotoSiteTalkerBinding {
        override fun invoke(
            inflater: LayoutInflater,
            group: ViewGroup?,
            attachToRoot: Boolean
        ): ItemGotoSiteTalkerBinding {
            return ItemGotoSiteTalkerBinding.inflate(inflater, group, attachToRoot)
        }
    }
}
