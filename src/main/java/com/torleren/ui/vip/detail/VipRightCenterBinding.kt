/*
 * Fills a VIP rights screen from one V8VipCenter: the user header, a row of level markers, a card
 * banner with one page per level, the rights lists of the chosen level, and the gift, union-member
 * and link sections. bind stores the center in currentCenter and renders every section, and later
 * selections read from that stored center. Every way of choosing a level goes through
 * selectLevelAt: a tap on the level row, a banner swipe, or the first choice made in bind.
 * selectLevelAt moves the banner, sets the buy button, marks the level row and refreshes the
 * rights lists. User actions leave through the abstract callbacks, which a subclass implements.
 */
package com.torleren.ui.vip.detail

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.github.rubensousa.viewpagercards.CardAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.github.rubensousa.viewpagercards.ShadowTransformer
import com.google.android.flexbox.FlexboxLayout
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.PrivilegeBig
import com.torleren.bean.vip.UnionMembersBean
import com.torleren.bean.vip.V8VipCenter
import com.torleren.bean.vip.VipGift
import com.torleren.bean.vip.VipLevel
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.VipEquityBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipRightCenterBinding
import com.torleren.component_list.databinding.ItemVipRightCenterRightBinding
import com.torleren.util.DimenUtil
import com.torleren.util.LogDispatcher
import com.torleren.util.VipBadge
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl
import com.torleren.widget.BGABanner
import com.torleren.util.DensityUtils
import com.torleren.util.SpanUtils

/**
 * Listeners set in init last for the object's life, while bind may run again with a new center;
 * click handlers read currentCenter, the banner position or the values captured by the latest
 * bind.
 */
abstract class VipRightCenterBinding(private val host: Activity, private val viewBinding: ActivityVipRightCenterBinding) {
    companion object {
        /**
         * Log tag, used only by the warning in resolveButtonText.
         */
        private const val TAG = "KW_VipRightCenterB"
    }

    /**
     * 头部点击
     */
    abstract fun onHeaderClicked()

    /**
     * 特权点击。
     */
    abstract fun onPrivilegeSelected(level: VipLevel, privilege: PrivilegeAll)

    /**
     * 特权点击。
     */
    abstract fun onPrivilegeSelected(privilege: PrivilegeBig)

    /**
     * 权益点击。
     */
    abstract fun onFeatureSelected(privilege: NewVipFeaturedStatusEquity)

    /**
     * 赠品点击。
     */
    abstract fun onGiftSelected(privilege: VipGift)

    /**
     * 联盟会员点击。
     */
    abstract fun onUnionMemberSelected(unionMember: UnionMembersBean)

    abstract fun onClose()

    /**
     * 购买成为vip
     */
    abstract fun onPurchase(@StringRes buttonText: Int, selectedLevel: VipLevel)

    /**
     * 链接点击。
     * @param target 目标。
     */
    abstract fun onLinkClick(internal: Boolean, target: String)

    /**
     * Rebuilds the level row from scratch. Child 0 is a horizontal line, then each level adds
     * exactly four children in order: marker icon, "V" label, name label and click overlay. So
     * level k owns children 4k+1 to 4k+4, an index scheme that updateLevelStates depends on.
     */
    private fun renderLevels(list: List<VipLevel>) {
        val clLevel = viewBinding.clLevel
        clLevel.removeAllViews()
        val line = View(host)
            .apply {
                setBackgroundColor(0xFF30283B.toInt())
            }

        clLevel.addView(line, ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(host, 1f)).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // The line is centered and spans (n-1)/n of the width, so it runs from about the first
            // marker to the last; with 4 levels it covers 3/4 of the width, from 1/8 to 7/8.
            matchConstraintPercentWidth = (list.lastIndex.toFloat()) / list.size
        })

        // Labels use the first color while selected and the second otherwise; updateLevelStates
        // sets the selected flag.
        val color = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ), intArrayOf(0xFFFFF1CA.toInt(), 0xFFADA797.toInt())
        )
        val margin = DensityUtils.dp2px(host, 17f)

        list.forEachIndexed { index, vipLevel ->
            val id = View.generateViewId()
            clLevel.addView(
                AppCompatImageView(host).apply {
                    setId(id)
                    setImageResource(R.drawable.ic_vip_right_center_level)
                },
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // Puts the icon roughly at the center of slot index among n equal slots: for n
                    // = 4, index 0 gets bias 1/8 and index 3 gets 7/8.
                    horizontalBias = (index * 2 + 1f) / (list.size * 2)
                })
            clLevel.addView(
                AppCompatTextView(host).apply {
                    text = "V${index + 1}"
                    setTextSize(10f)
                    setTextColor(color)
                },
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The "V" label sits above the icon and is centered on it, held off the top
                    // edge by the 17dp margin.
                    bottomToTop = id
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = id
                    endToEnd = id
                    topMargin = margin
                })
            clLevel.addView(
                AppCompatTextView(host).apply {
                    text = vipLevel.name
                    setTextSize(10f)
                    setTextColor(color)
                },
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // The name label sits below the icon, centered on it, with the same margin to
                    // the bottom.
                    topToBottom = id
                    startToStart = id
                    endToEnd = id
                    bottomMargin = margin
                })

            clLevel.addView(
                View(host).apply {
                    setBackgroundResource(R.drawable.selectable_item_background)
                    setOnClickListener {
                        // A tap anywhere in this level's slot selects it.
                        selectLevelAt(index, vipLevel)
                    }
                },
                ConstraintLayout.LayoutParams(0, 0).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // The overlay is 1/n wide, and bias index/(n-1) places it over slot index. For
                    // n = 4 and index 1, the free space is 3/4, so the overlay starts at 1/3 × 3/4
                    // = 1/4 of the width.
                    horizontalBias = index.toFloat() / (list.size - 1)
                    matchConstraintPercentWidth = 1f / list.size
                })
        }
    }

    /**
     * Center from the latest bind; while it is null, the selection helpers find no levels and no
     * user.
     */
    private var currentCenter: V8VipCenter? = null

    private fun setupBanner(banner: BGABanner, center: V8VipCenter) {
        // Runs with the pager the banner creates: it sets up the card shadow and scaling, and
        // turns each page change into selectLevelAt for the level at that position.
        banner.onViewPagerCreated = { currentViewPager ->
            ShadowTransformer(currentViewPager, object : CardAdapter {
                    override fun getCardViewAt(position: Int): CardView =
                        banner.views[position % banner.views.size].findViewById(R.id.v_card)

                    override fun getBaseElevation(): Float = DimenUtil.dp2px(1f).toFloat()

                    override fun getCount(): Int = currentViewPager.adapter?.count ?: 0
                })
                .enableScaling(true)
            currentViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Looks the level up in the center passed to setupBanner, not in
                    // currentCenter.
                    center.privilegeall?.get(position)?.let {
                        selectLevelAt(position, it)
                    }
                }
            })
        }
        banner.applyPaddingAndRatio(
            Rect(DensityUtils.dp2px(host, 21.5f), 0, DensityUtils.dp2px(host, 21.5f), 0),
            Rect(DensityUtils.dp2px(host, 5.5f), 0, DensityUtils.dp2px(host, 5.5f), 0),
            1.5970149f
        )
        // With autoplay off, pages change only by swiping or by selectLevelAt.
        banner.setAutoPlayAble(false)
        banner.setData(
            R.layout.item_vip_right_center_banner,
            center.privilegeall ?: emptyList<VipLevel>(),
            null
        )
        banner.setAdapter(cn.bingoogolapple.bgabanner.BGABanner.Adapter<View, Any?> { _, view, model, _ ->
            val vipLevel = model as VipLevel
            // 封面
            view.findViewById<ImageView>(R.id.iv_cover).setImageUrl(vipLevel.img, R.drawable.video_detail_recommend)
            // 名字
            view.findViewById<TextView>(R.id.tv_name).text = vipLevel.phase
            val currentUser = center.user
            // A page counts as the user's own level when the user's mid equals the level id; that
            // page shows the end time, card number and current marker instead of the price.
            val selected = currentUser != null && currentUser.mid == vipLevel.id
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)

            // A price of 0 hides the price line on any page, including the user's own.
            tvPrice.visibility = if (vipLevel.price == 0f) View.GONE else View.VISIBLE
            tvPrice.text = if (!selected) {
                val spannableStringBuilder = SpannableStringBuilder()
                // The number is drawn at 38/22 of the base size, followed by the per-year unit at
                // normal size; a price of 198.0 reads 198.0元/年.
                SpanUtils.append(spannableStringBuilder, vipLevel.price.toString(), RelativeSizeSpan(38f / 22f))
                spannableStringBuilder.append("元/年")
                spannableStringBuilder
            } else tvPrice.context.getString(R.string.vip_assets_end_time, currentUser?.etime)

            val tvCardId = view.findViewById<TextView>(R.id.tv_cardId)
            tvCardId.visibility = if (selected) View.VISIBLE else View.GONE
            tvCardId.text = currentUser?.number

            val tvCurrent = view.findViewById<TextView>(R.id.tv_current)
            tvCurrent.visibility = if (selected) View.VISIBLE else View.GONE
        })
    }

    private fun updateLevelStates(index: Int) {
        val clLevel = viewBinding.clLevel
        // Level index k owns children 4k+1 to 4k+4, as laid out in renderLevels; for index 2,
        // children 9 to 12 are selected, which switches both labels to the selected color.
        val firstSelected = index * 4 + 1
        for (i in 0 until clLevel.childCount) {
            val child = clLevel.getChildAt(i)
            val currentUserLevel = currentCenter?.user?.mid
            // (i - 1) / 4 maps each child to its level; Kotlin's integer division truncates toward
            // zero, so child 0, the line, maps to level 0 as well. A child is activated when its
            // level id equals the user's mid.
            val levelId = currentCenter?.privilegeall?.get((i - 1) / 4)?.id

            child.isActivated = currentUserLevel == levelId
            child.isSelected = i in (firstSelected..firstSelected + 3)

            // (i - 1) % 4 == 2 picks each level's name label, child 4k+3; child 0 gives -1 and is
            // skipped. The selected name grows from 10sp to 12sp.
            if ((i - 1) % 4 == 2)
                (child as TextView).setTextSize(if (child.isSelected) 12f else 10f)
        }
    }

    /**
     * Uses the banner's current page as the level index; selectLevelAt moves the banner first, so
     * the two stay in step.
     */
    private fun findSelectedLevel(): VipLevel? {
        val index = viewBinding.vpBanner.currentItem
        return currentCenter?.privilegeall?.get(index)
    }

    /**
     * Returns the buy-button text for a level, or 0 when the button must be hidden; both
     * selectLevelAt and the buy click call it, so what is shown and what is bought agree. Example:
     * a user with mid 2 and type 1 on level id 3 (not the last level) gets buy; with type 0 the
     * user gets update; a user with mid 4 gets 0.
     */
    @StringRes
    private fun resolveButtonText(index: Int, vipLevel: VipLevel): Int {
        val vipLevels = currentCenter
        val currentUser = vipLevels?.user
        val privilegeall = vipLevels?.privilegeall
        // Branches are tried in order, and the last-level rule comes before the login check, so a
        // logged-out user still sees mustVip on the last level.
        return when {
            // 最后一个等级：只有用户已是该等级时才不显示按钮。
            vipLevels != null && privilegeall != null && index == privilegeall.lastIndex ->
                if (currentUser == null || currentUser.mid != vipLevel.id) {
                    R.string.vipRightCenter_mustVip
                } else 0
            // 未登录
            currentUser == null -> R.string.vipRightCenter_buy
            // Level id 13 always hides the button, and a user with mid 13 sees buy on every other
            // level; both checks run before the mid comparisons.
            vipLevel.id == 13 -> 0
            currentUser.mid == 13 -> R.string.vipRightCenter_buy
            currentUser.mid < vipLevel.id -> when {
                currentUser.type == 1 -> R.string.vipRightCenter_buy
                else -> R.string.vipRightCenter_update
            }
            currentUser.mid == vipLevel.id -> {
                when (currentUser.type) {
                    1 -> R.string.vipRightCenter_renew
                    else -> 0
                }
            }
            // Together with the < and == branches this handles the ordered cases; the else branch
            // below only logs.
            currentUser.mid > vipLevel.id -> 0
            // 监测不可能的条件
            else -> {
                LogDispatcher.warn(TAG, "onChangeVipLevel: $currentUser $index $vipLevel")
                0
            }
        }
    }

    /**
     * 选中指定的等级。
     */
    private fun selectLevelAt(index: Int, vipLevel: VipLevel) {
        // The banner is moved before anything else, because findSelectedLevel, the buy click and
        // privilege taps all read currentItem.
        viewBinding.vpBanner.currentItem = index
        viewBinding.tvBuy.let { tvBuy ->
            val stringRes = resolveButtonText(index, vipLevel)
            // A result of 0 from resolveButtonText removes the button from the layout.
            if (stringRes == 0) tvBuy.isGone = true
            else {
                // 按钮
                tvBuy.isVisible = true
                tvBuy.setText(stringRes)
            }
        }
        // Marks the row and then refreshes the rights lists for the same level.
        updateLevelStates(index)
        updateLevelDetails(vipLevel)
    }

    private fun updateLevelDetails(vipLevel: VipLevel) {
        // Pairs each flexbox with the list it shows: enjoyed rights and basic rights.
        val data = arrayOf(
            viewBinding.fbEnjoyRights to vipLevel.enjoy,
            viewBinding.fbBasicRights to vipLevel.basic
        )
        data.forEach { (container, list) ->
            ViewBinderInjector.injectSync(
                container,
                list,
                PrivilegeFlexCallback(container, this@VipRightCenterBinding)
            )
        }
        // 刷新行间权益。
        val talksprivilege = vipLevel.talksprivilege
        val hasTalksPrivilege = !talksprivilege.isNullOrEmpty()
        viewBinding.tvUnitRightTitle.isVisible = hasTalksPrivilege

        viewBinding.rvUnitRight.let {
            it.isVisible = hasTalksPrivilege

            // The adapter is created once, with a catch-all registration for Any, and reused by
            // later calls; its items are replaced in place and the whole list is redrawn.
            val adapter = (it.adapter as? MultiTypeAdapter) ?: MultiTypeAdapter(ArrayList()).apply {
                register(Any::class.java, NoOpItemCallback())
                it.adapter = this
            }
            (adapter.items as MutableList).let {
                it.clear()
                if (talksprivilege != null)
                    it.addAll(talksprivilege)
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun bind(center: V8VipCenter) {
        // Stored first, because selectLevelAt and its helpers read currentCenter, not the
        // parameter.
        currentCenter = center

        val currentUser = center.user
        // The login hint covers the header only when no user is logged in; init routes its taps to
        // onHeaderClicked.
        viewBinding.vLoginHint.isVisible = currentUser == null
        viewBinding.ivHeadImg.setImageUrl(currentUser?.headimgurl, R.drawable.default_head_icon)
        viewBinding.tvName.text = currentUser?.username ?: host.getString(R.string.vip_not_login)
        VipBadge.bindBadge(viewBinding.tvVipLevel, currentUser?.mid, currentUser?.member_icon, true)
        // No user gives the login prompt, an invalid membership shows the user's msg, and a valid
        // one shows its end time.
        viewBinding.tvVipHint.text = when {
            currentUser == null -> host.getString(R.string.vipFeatureHint_loginHint)
            !currentUser.isVipValid() -> currentUser.msg
            else -> host.getString(R.string.vip_assets_end_time, currentUser.etime)
        }

        // Must run before selectLevelAt below, since updateLevelStates walks the children created
        // here.
        renderLevels(center.privilegeall ?: emptyList())

        viewBinding.rvInfo.let {
            it.isVisible = currentUser != null
            if (currentUser != null) {
                (it.adapter as? MultiTypeAdapter ?: MultiTypeAdapter(ArrayList()).apply {
                    register(NewVipFeaturedStatusEquity::class.java, object : VipEquityBinder() {
                        override fun onItemClick(privilege: NewVipFeaturedStatusEquity) = this@VipRightCenterBinding.onFeatureSelected(privilege)
                    })
                    it.adapter = this
                }).also { adapter ->
                    (adapter.items as MutableList).let {
                        it.clear()
                        currentUser.userinfo?.let { equities -> it.addAll(equities) }
                    }
                }.notifyDataSetChanged()
            }
        }
        // The banner is set up before the level choice below, so selectLevelAt can move it.
        setupBanner(viewBinding.vpBanner, center)

        // Each level whose id equals the user's mid is selected in turn, so the last match wins;
        // when none matches, or no user is logged in, the first level is selected.
        var selected = false
        center.privilegeall?.let { levels ->
            levels.forEachIndexed { index, level ->
                if (currentUser != null && level.id == currentUser.mid) {
                    selectLevelAt(index, level)
                    selected = true
                }
            }
            if (!selected) {
                selectLevelAt(0, levels[0])
            }
        }

        // 行间特权
        val uptalks = center.uptalks
        // Null and empty both hide the section title and list.
        val hasUptalks = !uptalks.isNullOrEmpty()
        viewBinding.tvLiveRightTitle.isVisible = hasUptalks
        viewBinding.llLiveRight.let {
            it.isVisible = hasUptalks
            // The binder forwards taps on each item to onPrivilegeSelected(PrivilegeBig).
            ViewBinderInjector.injectSync(it, uptalks, object : PrivilegeBigBinder() {
                override fun onItemClick(privilege: PrivilegeBig) = this@VipRightCenterBinding.onPrivilegeSelected(privilege)
            })
        }
        // 赠品
        val giftbag = center.giftbag
        val hasGifts = !giftbag.isNullOrEmpty()
        viewBinding.tvGiftTitle.isVisible = hasGifts
        viewBinding.clGift.isVisible = hasGifts
        // Only the first gift is shown; the clGift tap in init also uses the first gift.
        if (giftbag != null) {
            val vipGift = giftbag.firstOrNull()
            if (vipGift != null) {
                viewBinding.tvGift.text = vipGift.name
                viewBinding.tvGiftReceive.text = vipGift.button
            }
        }
        // 联盟会员
        val unionmembers = center.unionmembers
        val hasUnionMembers = !unionmembers.isNullOrEmpty()
        viewBinding.tvKnowledgeTitle.isVisible = hasUnionMembers
        // The list is injected even when it is empty. Only the title depends on hasUnionMembers.
        ViewBinderInjector.injectSync(
            viewBinding.llKnowledge,
            center.unionmembers,
            object : UnionMemberBinder() {
                override fun onItemClick(unionMember: UnionMembersBean) = this@VipRightCenterBinding.onUnionMemberSelected(unionMember)
            })

        // Shown as given, with no visibility change.
        viewBinding.tvPrivilege.text = center.privilege

        // The agreement opens with internal true; a tap does nothing while introduce is null.
        viewBinding.tvVipAgreement.setOnClickListener {
            center.introduce?.let { introduce ->
                onLinkClick(true, introduce)
            }
        }

        viewBinding.tvMonthFaq.let {
            val monthRuleurl = center.consecutivemonthly
            // Blank counts as absent. The monthly FAQ is passed with internal false, the monthly
            // agreement below with true.
            val hasMonthRule = !monthRuleurl.isNullOrBlank()
            it.isVisible = hasMonthRule
            it.setOnClickListener {
                if (monthRuleurl != null)
                    onLinkClick(false, monthRuleurl)
            }
        }
        viewBinding.tvMonthAgreement.let {
            val consecutivemonthlyurl = center.consecutivemonthlyurl
            val hasAgreement = !consecutivemonthlyurl.isNullOrBlank()
            it.isVisible = hasAgreement
            it.setOnClickListener {
                if (consecutivemonthlyurl != null)
                    onLinkClick(true, consecutivemonthlyurl)
            }
        }
    }

    /**
     * Set up once: these handlers read currentCenter and the banner at tap time, so they follow
     * later bind calls.
     */
    init {
        viewBinding.vLoginHint.setOnClickListener { onHeaderClicked() }
        viewBinding.tvBuy.setOnClickListener {
            val index = viewBinding.vpBanner.currentItem
            // The purchase recomputes the button text, and a level that yields 0 never reaches
            // onPurchase.
            val vipLevel = findSelectedLevel() ?: return@setOnClickListener
            val stringRes = resolveButtonText(index, vipLevel)
            if (stringRes == 0) return@setOnClickListener
            onPurchase(stringRes, vipLevel)
        }
        viewBinding.rvInfo.let {
            it.setHasFixedSize(true)
        }
        viewBinding.clGift.setOnClickListener {
            // Uses the first gift, the same one whose name and button bind shows.
            val vipGift = currentCenter?.giftbag?.get(0) ?: return@setOnClickListener
            onGiftSelected(vipGift)
        }
        viewBinding.llLiveRight.apply {
            // A transparent drawable, 15dp in size, shown only between children spaces out the
            // items of llLiveRight.
            dividerDrawable =
                GradientDrawable().apply {
                    setColor(0)
                    setBounds(0, 0, DensityUtils.dp2px(host, 15f), 0)
                    setSize(0, DensityUtils.dp2px(host, 15f))
                }
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }

    /**
     * Registered for Any in updateLevelDetails, so every talks-privilege item has a binder; its
     * accept does nothing.
     */
    class NoOpItemCallback : UniteBinder() {
        override fun accept(item: Any) {
        }
    }

    /**
     * Sizes each item to a quarter of the container minus three dividers, four per row: a 1000px
     * container with 20px dividers gives (1000 − 60) / 4 = 235px. The width is read once, at
     * construction, from the container's measurement at that moment.
     */
    class PrivilegeFlexCallback(flexboxLayout: FlexboxLayout, val binding: VipRightCenterBinding) : PrivilegeRightBinder(true) {
        val divider = flexboxLayout.dividerDrawableHorizontal?.intrinsicWidth ?: 0
        val width = (flexboxLayout.measuredWidth - divider * 3) / 4
        override fun onViewHolderCreated(holder: ViewBindingHolder<PrivilegeAll, ItemVipRightCenterRightBinding>, flexboxLayout: ViewGroup) {
            super.onViewHolderCreated(holder, flexboxLayout)
            holder.itemView.layoutParams.width = width
        }

        /**
         * Reports the tapped right with the level now shown in the banner; if no level is found,
         * the tap is dropped.
         */
        override fun onItemClick(item: PrivilegeAll) {
            binding.findSelectedLevel()?.let { vipLevel ->
                binding.onPrivilegeSelected(vipLevel, item)
            }
        }
    }
}
