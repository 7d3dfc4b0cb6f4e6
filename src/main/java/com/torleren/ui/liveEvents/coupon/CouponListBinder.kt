/*
 * Binds coupon rows for a list, in a plain mode or a choose mode where a check box mirrors the
 * coupon held in the shared chosenCoupon field. onViewHolderCreated runs once per holder: it
 * installs the arrow drawable, click listeners and the expand listener. bindItem fills every view
 * from one Coupon and sets the enabled state. onBindItem then syncs the check box with
 * chosenCoupon. Row clicks are not handled here but passed to the abstract onCouponClick, which
 * decides how chosenCoupon changes.
 */
package com.torleren.ui.liveEvents.coupon

import com.torleren.util.DensityUtils
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.Coupon
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCouponBinding
import com.torleren.graphics.drawable.AnimatedDrawable
import com.torleren.graphics.drawable.RotatingDrawable
import com.torleren.text.DrawableTextSpan
import com.torleren.text.IndentSpan
import com.torleren.util.isSame
import com.torleren.viewModel.setBackgroundTintColor
import com.torleren.widget.CheckableImageButton
import com.torleren.viewModel.appendWithSpans

/**
 * 优惠券列表布局绑定
 *
 * 支持选择模式。以及 优惠券规则查看。
 *
 */
@Suppress("WeakerAccess")
abstract class CouponListBinder @JvmOverloads constructor(
    private val chooseMode: Boolean, //选择模式
    private val chosenCoupon: ObservableField<Coupon> = ObservableField(),
    private val isAssetsList: Boolean //是否为资产券列表
) : BaseEnvironmentTwoWayLayoutBinder<Coupon, ItemCouponBinding>(chosenCoupon, ItemCouponBinding::inflate) {

    /**
     * 点击回调
     */
    abstract fun onCouponClick(coupon: Coupon)

    /**
     * Builds a fresh state-list drawable on each call, so every holder animates its own arrow:
     * checked shows the icon turned 180 degrees, unchecked shows it as is, and each transition
     * rotates between the two. Each getDrawable result is force-unwrapped, so the icon resource
     * must resolve or this throws.
     */
    private fun createArrowDrawable(context: Context): Drawable {
        return AnimatedStateListDrawableCompat().apply {

            // The checked entry must be added before the empty state set, because a state list
            // picks the first entry that matches and an empty set matches every state.
            addState(intArrayOf(android.R.attr.state_checked), RotatingDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_coupon_more)!!).also {
                it.setDegrees(180f)
            }, R.id.checked)
            addState(intArrayOf(), ContextCompat.getDrawable(context, R.mipmap.ic_coupon_more)!!, R.id.unchecked)
            // 收起动画
            addTransition(R.id.checked, R.id.unchecked, AnimatedDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_coupon_more)!!).apply {
                // Collapse runs the rotation from 180 back to 0 degrees, the reverse of the expand
                // transition below.
                animate.play(ObjectAnimator.ofFloat(this, AnimatedDrawable.DEGREES, 180f, 0f))
            }, false)
            // 展开动画
            addTransition(R.id.unchecked, R.id.checked, AnimatedDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_coupon_more)!!).apply {
                animate.play(ObjectAnimator.ofFloat(this, AnimatedDrawable.DEGREES, 0f, 180f))
            }, false)
        }
    }

    /**
     * Only isChecked is used: checked shows the detail text, unchecked removes it from layout.
     */
    private fun updateDetailVisibility(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, button: CheckableImageButton, isChecked: Boolean) {
        holder.viewBinding.tvDetail.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onItemClick(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, binder: CouponListBinder, view: View) {
        // The item is read at click time, so a recycled holder reports its current coupon; with no
        // item bound nothing is reported.
        holder.item?.run {
            binder.onCouponClick(this)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onExpandClick(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, binder: CouponListBinder, view: View) {
        holder.item?.run {
            binder.onCouponClick(this)
        }
    }

    /**
     * Runs on every bind, so the check box follows chosenCoupon even when only the selection
     * changed. In choose mode it is hidden for rows whose item view bindItem left disabled.
     */
    override fun onBindItem(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, force: Boolean) {
        val binding = holder.viewBinding
        val cbUse = binding.cbUse
        cbUse.isChecked = chosenCoupon.get().isSame(holder.item)
        if (chooseMode) {
            cbUse.visibility = if (holder.itemView.isEnabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * Listeners capture the holder rather than a coupon, so they stay correct across rebinding.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        val binding = holder.viewBinding
        val ivMore = binding.ivMore
        ivMore.setImageDrawable(createArrowDrawable(holder.context))

        ivMore.setOnCheckedChangeListener { button, isChecked ->
            updateDetailVisibility(holder, button, isChecked)
        }
        // Applies the starting check state once, since the listener only reacts to later changes.
        updateDetailVisibility(holder, ivMore, ivMore.isChecked)
        binding.root.setOnClickListener {
            onItemClick(holder, this, it)
        }
        binding.tvUse.setOnClickListener {
            onExpandClick(holder, this, it)
        }
        binding.cbUse.let {
            it.visibility = if (chooseMode) View.VISIBLE else View.GONE
            // The check box is display-only, so its state comes from chosenCoupon alone and never
            // from a direct tap.
            it.isClickable = false
        }
    }

    override fun bindItem(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, coupon: Coupon) {
        val binding = holder.viewBinding
        // Both flags must hold; for example an unused coupon that is not enabled for choose mode
        // gives false.
        val enabled = coupon.isEnableForChooseMode && coupon.isUnused
        binding.root.isEnabled = enabled

        //------------------------------------divider
        @ColorInt val color = if (isAssetsList) 0xFF2C2925.toInt() else holder.getColor(R.color.activityBackgroundDark)
        binding.vDiv1.setBackgroundTintColor(color)
        binding.vDiv2.setBackgroundTintColor(color)

        //------------------------------------content
        holder.itemView.isEnabled = coupon.isEnableForChooseMode && coupon.isUnused
        val cbUse = binding.cbUse
        cbUse.isEnabled = enabled
        val tvUse = binding.tvUse
        // In choose mode the label shows only for coupons that cannot be chosen; outside choose
        // mode it is shown.
        val showUse = if (chooseMode) {
            !coupon.isEnableForChooseMode
        } else {
            coupon.isUnused || true
        }
        tvUse.visibility = if (showUse) View.VISIBLE else View.GONE
        tvUse.isEnabled = enabled
        // Flags are tested in order, so the first true one wins; a coupon with none of them gets
        // null text.
        tvUse.text = when {
            coupon.isUnused -> ""
            coupon.isUsed -> ""
            coupon.isExpired -> ""
            else -> null
        }
        binding.tvDeadlineHint.run {
            // A missing productAttribute or a blank deadline hides the hint.
            val productDeadline = coupon.productAttribute?.deadline

            visibility = if (productDeadline.isNullOrBlank()) View.GONE else View.VISIBLE
            text = productDeadline
        }
        binding.tvPrice.run {
            // For price types 1 to 3 only the last character is set to 15dp, e.g. "30%" has length
            // 3, so the span covers index 2 to 3, the "%". Type 4 sets the whole title to 15dp,
            // and other types show plain text. Types 1 to 3 need a non-empty title, since an empty
            // one gives a span start of -1.
            val spannable: CharSequence? = when (coupon.productAttribute?.price_type) {
                1 -> {
                    SpannableString(coupon.productAttribute?.mainTitle).apply {
                        setSpan(AbsoluteSizeSpan(15, true), length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                2 -> {
                    SpannableString(coupon.productAttribute?.mainTitle).apply {
                        setSpan(AbsoluteSizeSpan(15, true), length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                3 -> {
                    SpannableString(coupon.productAttribute?.mainTitle).apply {
                        setSpan(AbsoluteSizeSpan(15, true), length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                4 -> {
                    SpannableString(coupon.productAttribute?.mainTitle).apply {
                        setSpan(AbsoluteSizeSpan(15, true), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                else -> {
                    coupon.productAttribute?.mainTitle
                }
            }
            text = spannable
        }
        binding.tvSecondPrice.run {
            // A null or blank half title hides the second price line.
            text = coupon.productAttribute?.halfTitle
            visibility = if (coupon.productAttribute?.halfTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        binding.tvTitle.run {
            // With no product type the title is the bare name. Otherwise it is a badge holding the
            // type text, then a 5dp indent, then the name.
            val title: CharSequence? = run {
                if (coupon.productType == null) {
                    coupon.name
                } else {
                    val name = coupon.name
                    SpannableStringBuilder().apply {

                        val drawable = ContextCompat.getDrawable(holder.context, R.drawable.bg_coupon_title_type) as GradientDrawable
                        // The badge fill follows the enabled state set above: one color for
                        // enabled rows, another for disabled ones.
                        drawable.setColor(ColorStateList.valueOf(if (holder.itemView.isEnabled) -0x9DD05C else -0x444445))
                        // Badge text is drawn white, centered, at 9sp converted to pixels.
                        val textSpan = DrawableTextSpan(
                            null, 0, drawable,
                            DensityUtils.sp2px(holder.context, 9f), Color.WHITE, Gravity.CENTER
                        )
                        appendWithSpans(coupon.productType.toString(), textSpan)
                        appendWithSpans("", IndentSpan(DensityUtils.dp2px(holder.context, 5f)))
                        append(name)
                    }

                }
            }

            text = title
        }
        binding.tvTime.run {
            // Used coupons show a single time built from expire; others show a range from ctime to
            // expire.
            val text = if (coupon.isUsed) {
                holder.getString(R.string.vip_assets_use_time, coupon.expire)
            } else {
                holder.getString(R.string.vip_assets_validPeriodRange, coupon.ctime, coupon.expire)
            }
            this.text = text
        }
        binding.tvSummary.run {
            text = coupon.usageStatus
        }
        val msg = coupon.msg
        val ivMore = binding.ivMore
        // Each bind resets the arrow to unchecked, so a recycled row never starts expanded; a
        // change to unchecked collapses the detail through the listener set in
        // onViewHolderCreated.
        if (msg.isNullOrBlank()) {
            ivMore.visibility = View.GONE
            ivMore.isChecked = false
        } else {
            ivMore.run {
                visibility = View.VISIBLE
                isChecked = false
            }
            binding.tvDetail.run {
                text = msg
            }
        }
    }
}
