/*
 * Fills one union-membership offer row: cover image, title, the original price struck through, and
 * the current price with its first and last characters enlarged. The whole row is then tinted with
 * a colour parsed from the item's colour string. Only the fields of UnionMembersBean are read, and
 * nothing is kept between binds.
 */
package com.torleren.ui.vip.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.UnionMembersBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemVipRightCenterUnionMemberBinding
import com.torleren.viewModel.setBackgroundTintListCompat
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.strikeThroughText

/**
 * 联合会员binder
 *
 */
abstract class UnionMemberBinder :
    BaseClickableBinder<UnionMembersBean, ItemVipRightCenterUnionMemberBinding>(ItemVipRightCenterUnionMemberBinding::inflate) {
    override fun bind(holder: ViewBindingHolder<UnionMembersBean, ItemVipRightCenterUnionMemberBinding>, data: UnionMembersBean) {
        holder.viewBinding.knowledgeCover.setImageUrl(data.cover, 0)
        holder.viewBinding.knowledgeContentTitle.text = data.ctitle
        holder.viewBinding.knowledgeOldPrice.run {
            text = data.cprice
            strikeThroughText = true
        }
        holder.viewBinding.knowledgeNewPrice.text =
            SpannableString(data.price).apply {
                // Enlarges the first character and the last three to 28 px, e.g. "99.00" gives "9"
                // and ".00". For a price shorter than 3 characters the second span starts at 0.
                setSpan(AbsoluteSizeSpan(28), 0, data.price.length.coerceAtMost(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // When the price is short, this span overlaps the first one. For example, with
                // "9.9" the first span covers "9" and this one covers "9.9", so the whole text
                // ends up at 28 px.
                setSpan(
                    AbsoluteSizeSpan(28),
                    (data.price.length - 3).coerceAtLeast(0),
                    data.price.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Any colour that Color.parseColor rejects, such as "red2" or a missing value, falls back
        // to 0. Zero is fully transparent, so the tint becomes clear instead of the bind failing.
        holder.itemView.setBackgroundTintListCompat(
            ColorStateList.valueOf(
                try {
                    Color.parseColor(data.color)
                } catch (e: Exception) {
                    0
                }
            )
        )
    }

}
