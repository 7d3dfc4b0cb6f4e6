/*
 * Drives the go-site detail screen as a multi-type adapter over its RecyclerView, and also styles
 * the fixed header, sign button and login hint. init sets the layout manager, registers binders
 * for GotoSiteDetailSection and String rows, and routes button and row clicks to abstract methods
 * a subclass implements. Each call to bindSection clears the list and restyles the views from the
 * section's fields. It then adds the section and its cover_show as rows and refreshes the adapter.
 */
package com.torleren.ui.talker.site.detail.binder

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.MainTagBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityGoSiteDetailBinding
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.recyclerview.BaseMultiTypeAdapter
import com.torleren.view.adjustTopMargin
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setBackgroundTintColor
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.tintCompoundDrawables
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/** 演讲市头部数据 */
abstract class GoSiteDetailBinder(
  private val host: Activity,
  fragmentManager: FragmentManager,
  private val viewBinding: ActivityGoSiteDetailBinding
) : BaseMultiTypeAdapter(viewBinding.recyclerView) {

  /**
   * Background tint shared by signup statuses 0 and 2.
   */
  companion object {
    /**
     * 不可用的提示色
     */
    const val DISABLED_COLOR = 0xFFDDDDDD.toInt()
  }

  /** 报名按钮可用时的文字颜色，取自布局 */
  private val enabledSignTextColor = viewBinding.tvSign.currentTextColor

  fun bindSection(section: GotoSiteDetailSection) {
    // Clearing first stops rows from an earlier section stacking up with the two added at the end.
    clear()
    /** 未登录 并且 数据可兑换时 显示登录提示 */
    if (ServiceLocator.userHolder().user == null && section.convertible == 1) {
      // The hint shows only for a logged-out user on a convertible section; tapping its text
      // passes section.id to onConvert, and the close icon hides it until the next bind.
      viewBinding.clMessage.isVisible = true
      viewBinding.tvMessage.setOnClickListener { onConvert(section.id) }
      viewBinding.ivHideMessage.setOnClickListener { viewBinding.clMessage.isVisible = false }
    }else {
      viewBinding.clMessage.isVisible = false
    }
    // Convertible sections show the VIP-free label in the main price view and the numeric price in
    // the second view; other sections put the price in the main view and hide the second.
    if (section.convertible == 1) {
      viewBinding.includeHeader.tvVipFreePrice.isVisible = true
      viewBinding.includeHeader.tvPrice.setText(R.string.mainCourse_vipFree)
      viewBinding.includeHeader.tvPrice.setTextColor(0xFFD5BC77.toInt())
      viewBinding.includeHeader.tvVipFreePrice.text = host.getString(R.string.goSiteDetail_head_price, "${section.price}")
    } else {
      viewBinding.includeHeader.tvPrice.text = host.getString(R.string.goSiteDetail_head_price, "${section.price}")
      viewBinding.includeHeader.tvVipFreePrice.isVisible = false
    }
    viewBinding.includeHeader.ivCover.setImageUrl(section.cover, R.drawable.site_detail_recommend_2_3)
    viewBinding.includeHeader.tvTitle.text = section.title
    // Each category becomes a tag whose click opens the domain detail route through
    // RecommendNavigator.
    ViewBinderInjector.injectAsync(viewBinding.includeHeader.llTags, section.category, RecommendNavigator())
    // The background is the cover blurred and overlaid with a tinted colour filter, with a
    // translucent dark placeholder while it loads.
    host.requestManagerFor()
      .load(section.cover)
      .placeholder(ColorDrawable(0x99000000.toInt()))
      .transform(BlurTransformation(25, 3), ColorFilterTransformation(0xE62F1550.toInt()))
      .into(viewBinding.ivBackground)

    viewBinding.includeHeader.vHeaderRound.isVisible = !section.isTitleBarHide()


    viewBinding.includeHeader.tvReservationTitle.text = section.subscription_msg
    viewBinding.includeHeader.tvTag.text = section.field_name
    viewBinding.includeHeader.tvTag.isVisible = !section.field_name.isNullOrEmpty()

    // Statuses 0 and 2 disable the button with a grey tint and black text, and 1 enables it in
    // purple with the layout's own text colour; any other value keeps the previous bind's styling.
    when (section.signup_status) {
      0 -> {
        viewBinding.tvSign.setText(R.string.detail_sign_end)
        viewBinding.flSign.isEnabled = false
        viewBinding.flSign.setBackgroundTintColor(DISABLED_COLOR)
        viewBinding.tvSign.tintCompoundDrawables(Color.BLACK)
        viewBinding.tvSign.setTextColor(Color.BLACK)
      }
      2 -> {
        viewBinding.tvSign.setText(R.string.detail_sign_not_arrivde)
        viewBinding.flSign.isEnabled = false
        viewBinding.flSign.setBackgroundTintColor(DISABLED_COLOR)
        viewBinding.tvSign.tintCompoundDrawables(Color.BLACK)
        viewBinding.tvSign.setTextColor(Color.BLACK)
      }
      1 -> {
        viewBinding.tvSign.setText(R.string.detail_sign_just_now)
        viewBinding.flSign.isEnabled = true
        viewBinding.flSign.setBackgroundTintColor(0xFF622FA4.toInt())
        viewBinding.tvSign.tintCompoundDrawables(enabledSignTextColor)
        viewBinding.tvSign.setTextColor(enabledSignTextColor)
      }
    }
    //报名按钮出现控制
    var sign = if (section.convertible == 1 && section.signup_status == 1) {
      // Reached only when convertible and signup_status are both 1: a valid VIP needs send_ticket
      // with num above 0 (num 2 gives true, null or 0 gives false), while a non-VIP always gets
      // true.
      if (section.isVipValid()) {
        section.send_ticket?.let {
          it.num > 0
        } ?: false
      } else true
    } else false

    // When sign is true the gift button shows and the sign button takes half the width; otherwise
    // the sign button fills the full width.
    viewBinding.clPresentGift.isVisible = sign
    viewBinding.flSign.updateLayoutParams<ConstraintLayout.LayoutParams> {
      matchConstraintPercentWidth = if (sign) 0.5f else 1.0f
    }

    viewBinding.tvMessage.movementMethod = LinkMovementMethod.getInstance()

    // 高亮“立即登录”
    viewBinding.tvMessage.text = SpannableStringBuilder("本场演讲局VIP可使用兑换券，立即登录查看").apply {
      // The text has 21 characters, so start 15 and end 19 cover the four-character login phrase
      // just before the last two.
      val start = length - 6
      val end = length - 2
      setSpan(ForegroundColorSpan(0xFFFAA623.toInt()),start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(UnderlineSpan(),start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    // Each row is drawn by the binder registered in init for its class.
    addSingleItem(item = section)
    addSingleItem(item = section.cover_show)
    adapter.notifyDataSetChanged()
  }

  abstract fun onTicketClick()

  abstract fun onSectionSelected(section: GotoSiteDetailSection)

  abstract fun onConvert(id: Int)

  abstract fun onSignUp()

  abstract fun onBack()

  abstract fun onTalkerClick(bean: GotoSiteDetailTalkerBean)

  abstract fun onSectionClick(section: GotoSiteDetailSection)

  abstract fun onVideoClick(bean: GotoSiteDetailVideoBean)

  /** 标签跳转 */
  class RecommendNavigator : MainTagBinder() {
    override fun onDomainClick(domain: MainRecommendDomain) {
      // Passes the clicked domain as a Parcelable under the key "detail".
      ARouter.getInstance().build("/v9domain/detail")
        .withParcelable("detail", domain)
        .navigation()
    }
  }

  init {
    viewBinding.recyclerView.layoutManager = LinearLayoutManager(host)
    // The address click goes to onSectionSelected and the more-talkers click goes to
    // onSectionClick, while talker and video clicks keep their names.
    adapter.register(GotoSiteDetailSection::class.java, object : GotoSiteDetailHeadBinder() {
      override fun onAddressClick(section: GotoSiteDetailSection) {
        onSectionSelected(section)
      }

      override fun onTalkerClick(bean: GotoSiteDetailTalkerBean) {
        this@GoSiteDetailBinder.onTalkerClick(bean)
      }

      override fun onVideoClick(bean: GotoSiteDetailVideoBean) {
        this@GoSiteDetailBinder.onVideoClick(bean)
      }

      override fun onTalkerMoreClick(section: GotoSiteDetailSection) {
        this@GoSiteDetailBinder.onSectionClick(section)
      }

    })
    adapter.register(String::class.java, BottomIntroductionBinder(fragmentManager))


    viewBinding.includeHeader.root.adjustTopMargin()

    // Taps run onBack; statuses 0 and 2 disable flSign, so the listener does not fire for them.
    viewBinding.flSign.setOnClickListener {
      onBack()
    }

    // onSignUp fires from the gift button, which bindSection shows only when sign is true.
    viewBinding.clPresentGift.setOnClickListener {
      onSignUp()
    }

    viewBinding.includeHeader.tvGoReservation.setOnClickListener {
      onTicketClick()
    }

  }
}
