/*
 * Binds one live-exchange ticket row. The status given to the constructor picks the text colours,
 * and the status fixes this for every row the binder binds. The count text gets a 15dp size span.
 * The time line shows the use time for used tickets and the end time otherwise. Subclasses supply
 * the click action through onItemClick.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPreferentialLiveExchangeBinding

/**
 * 直播券binder
 *
 * @property type 0为可用 1为已经使用 2为已经过期
 */
internal abstract class PreferentialLiveExchangeBinder(
    /**
     * 0为可用 1为已经使用 2为已经过期
     */
    private val type: Int
) : BaseClickableBinder<AssetsPreferentialSection, ItemPreferentialLiveExchangeBinding>(
        ItemPreferentialLiveExchangeBinding::inflate
) {
    override fun bind(
        holder: ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialLiveExchangeBinding>,
        section: AssetsPreferentialSection
    ) {
        holder.viewBinding.apply {
            // Only statuses 0, 1 and 2 set colours. Any other value keeps the layout's own
            // colours. Used and expired rows share the same grey.
            when (type) {
                //0为可用
                0 -> {
                    tvNum.setTextColor(0xffd3bf87.toInt())
                    tvTitle.setTextColor(0xff272727.toInt())
                    tvSummary.setTextColor(0xffc9b06a.toInt())
                    tvTime.setTextColor(0xffaaaaaa.toInt())
                }
                //1为已经使用
                1 -> {
                    tvTitle.setTextColor(0xffbbbbbb.toInt())
                    tvTime.setTextColor(0xffbbbbbb.toInt())
                    tvSummary.setTextColor(0xffbbbbbb.toInt())
                    tvNum.setTextColor(0xffbbbbbb.toInt())
                }
                //2为已经过期
                2 -> {
                    tvTitle.setTextColor(0xffbbbbbb.toInt())
                    tvTime.setTextColor(0xffbbbbbb.toInt())
                    tvSummary.setTextColor(0xffbbbbbb.toInt())
                    tvNum.setTextColor(0xffbbbbbb.toInt())
                }
            }
            // num must not be empty, since last() throws on an empty string. For "3张" the span
            // covers only index 1, the "张". For "3" it covers the whole string.
            tvNum.text = section.num.let { num ->
                SpannableString(num).apply {
                    setSpan(
                            AbsoluteSizeSpan(15, true),
                            if (last() == '张') length - 1 else 0 /*以“张”结尾时只设置“张”的字号，否则设置全部*/,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvNum.letterSpacing = 0.1f
            tvTitle.text = section.title
            // Only status 1 shows the use time. Statuses 0 and 2 both format section.time as an
            // end time.
            tvTime.text = if (type == 1) {
                //已使用1显示使用时间
                holder.getString(R.string.vip_assets_use_time, section.time)
            } else {
                holder.getString(R.string.vip_assets_end_time, section.time)
            }
            tvSummary.text = section.tips
        }
    }

}
