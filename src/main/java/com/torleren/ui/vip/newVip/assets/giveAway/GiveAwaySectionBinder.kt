/*
 * Binds one GiveAwaySection row and picks its state from the username. An empty username shows the
 * unclaimed status and the dark carry-on button. Otherwise, the formatted claimed status with a
 * partly grayed tail and the muted claimed button are shown. Both branches set text, color and
 * background on the same views, so a recycled row never keeps the other state's styling.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.GiveAwaySection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGiveAwaysBinding

internal class GiveAwaySectionBinder : ViewBindingItemBinder<GiveAwaySection, ItemGiveAwaysBinding>(
    ItemGiveAwaysBinding::inflate
) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<GiveAwaySection, ItemGiveAwaysBinding>,
        section: GiveAwaySection
    ) {
        val binding = holder.viewBinding
        binding.title.setText(R.string.vip_give_away_claimedBuddy)
        val receive = binding.receive
        // For example, username "" takes the unclaimed branch, while "amy" takes the claimed
        // branch.
        if (section.username.isEmpty()) {
            receive.setText(R.string.vip_give_away_unClaimed)
            receive.setTextColor(0xffb5b0a0.toInt())
            binding.giveAway.setTextColor(0xff000000.toInt())
            binding.giveAway.setText(R.string.vip_give_away_carryOn)
            binding.giveAway.setBackgroundResource(R.drawable.bg_send_buddy)
        } else {
            val statusText = holder.getString(R.string.vip_give_away_claimed_status, section.username)
            val spannable = SpannableString(statusText)
            // Gray out the last three characters of the status text
            spannable.setSpan(
                ForegroundColorSpan(0xffaaaaaa.toInt()), statusText.length - 3, statusText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            receive.setText(spannable)
            // This color applies to the whole text, and the span above overrides it for the last
            // three characters.
            receive.setTextColor(holder.getColor(R.color.vipRightAccent))
            binding.giveAway.setTextColor(0xff6b6556.toInt())
            binding.giveAway.setText(R.string.vip_give_away_claimed)
            binding.giveAway.setBackgroundResource(R.drawable.bg_send_buddy_not)
        }
    }
}
