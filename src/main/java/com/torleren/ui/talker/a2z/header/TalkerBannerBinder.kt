/*
 * Draws one talker banner card: the card gets rounded corners once, when its holder is created,
 * and each bind fills in the cover image, name and brief. The class is abstract and leaves the
 * click callback inherited from BaseClickableBinder to subclasses.
 */
package com.torleren.ui.talker.a2z.header

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkersIndexBannerItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

abstract class TalkerBannerBinder : BaseClickableBinder<Talker, ItemTalkersIndexBannerItemBinding>(
    ItemTalkersIndexBannerItemBinding::inflate
) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Talker, ItemTalkersIndexBannerItemBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        with(holder.itemView) {
            // Clipping to the outline makes the card's children draw inside the rounded shape set
            // on the next line.
            clipToOutline = true
            // The 8dp corner radius is turned into pixels for the device density. This is done
            // once per view, not on every bind.
            outlineProvider = RoundOutlineProvider(
                DensityUtils.dpToPxFloat(
                    holder.context,
                    8f
                )
            )
        }
    }

    /**
     * 视图绑定。
     * 处理将目标视图内容绑定至视图持有者。
     *
     * @param holder Talker数据和绑定特定的视图持有者，如：[ItemTalkersIndexBannerItemBinding]
     * @param talker 数据
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<Talker, ItemTalkersIndexBannerItemBinding>,
        talker: Talker
    ) = holder.viewBinding.run {
        // A drawable resource is passed along with the cover URL.
        ivCover.setImageUrl(talker.cover, R.drawable.video_detail_recommend)//主播图片
        tvName.text = talker.name//主播名称
        tvTitle.text = talker.brief//详细描述
    }
}
