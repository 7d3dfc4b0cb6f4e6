/*
 * Drives the course detail header and the buy/comment bar from the current course. The constructor
 * wires click handlers and runs updateHeader and updatePayState. refresh also fills the price, VIP
 * price, hint, row visibility and info line, then reruns both, so callers call refresh after
 * assigning a new course. Buying goes through showBuyDialog, which routes to login, the VIP hint
 * dialog or the buy dialog. A posted comment fires purchaseCallback.
 */
package com.torleren.ui.course

import app.analytics.StatisticsHelper
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.component_course.R
import com.torleren.component_course.databinding.IncludeCourseDetailHeaderBinding
import com.torleren.component_course.databinding.IncludeCoursePayBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.bean.result.NetResult
import io.reactivex.Single
import com.torleren.ui.course.buy.BuyCourseDialogFragment
import com.torleren.ui.course.buy.BuyCourseVipHintDialogFragment
import com.torleren.viewModel.formatYuanText
import com.torleren.viewModel.strikeThroughText
import com.torleren.viewModel.tintCompoundDrawables
import com.torleren.widget.CheckableImageButton
import app.comment.CommentSender
import io.reactivex.android.schedulers.AndroidSchedulers
import com.torleren.viewModel.appendWithSpans

/**
 * 课程购买面板相关
 */
class CoursePayPanel(
    private val activity: FragmentActivity,
    private val payBinding: IncludeCoursePayBinding,
    private val headerBinding: IncludeCourseDetailHeaderBinding,
    var course: Course
) {

    /**
     * 添加评论成功的回调
     */
    var purchaseCallback: () -> Unit = {}

    /**
     * 分享点击事件
     */
    fun setShareClickListener(listener: View.OnClickListener?) {
        headerBinding.commentsText.setOnClickListener(listener)
    }

    /**
     * 收藏点击事件
     */
    fun setFavoriteClickListener(listener: View.OnClickListener?) {
        headerBinding.likeButton.setOnClickListener(listener)
    }

    /**
     * 直接设置是否收藏
     * @param favorite Boolean
     */
    fun setFavorite(favorite: Boolean) {
        // Changes only the button; the next updateHeader, which refresh runs, overwrites it with
        // course.isFavorite.
        favoriteButton.isChecked = favorite
    }

    /**
     * 是否收藏
     */
    fun isFavorite(): Boolean = favoriteButton.isChecked
    /**
     * Same view instance as headerBinding.likeButton, so setFavorite, isFavorite and updateHeader
     * all act on one checked state.
     */
    val favoriteButton: CheckableImageButton = headerBinding.likeButton

    /**
     * 评论点击事件
     */
    fun setDiscussClickListener(listener: View.OnClickListener?) {
        headerBinding.shareIcon.setOnClickListener(listener)
    }

    init {
        // 原价添加中线
        payBinding.oldPriceText.strikeThroughText = true
        // 点击购买
        payBinding.buyButton.setOnClickListener {
            showBuyDialog()
        }
        // 添加评论
        payBinding.addComment.root.background = null
        payBinding.addComment.root.setOnClickListener {
            // The lambda returns a Single that posts the text against course.id, reading the
            // course property at send time. purchaseCallback runs on the main thread only if that
            // Single succeeds.
            CommentSender.sendComment(activity) { text: String ->
                // 评论课程 (its content may be null; the sender reads none of it)
                @Suppress("UNCHECKED_CAST")
                (ServiceLocator.courseApi.addCourseComment(course.id, text) as Single<NetResult<Any>>)
                    .compose(NetResultRxUtil.transformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // 评论成功
                        purchaseCallback()
                    }
            }
        }
        payBinding.addComment.addCommentText.setText(R.string.course_addComment)
        // vip开通点击时间
        headerBinding.vipHintLayout.setOnClickListener {
            StatisticsHelper.trackEventAsync("member_class_join")
            // 直接打开vip引导页面
            ARouter.getInstance().build("/vip/vipCenter").navigation()
        }
        // 分享图标和和评论图标增加点击效果
        headerBinding.commentsText.tintCompoundDrawables(headerBinding.commentsText.textColors.defaultColor)

        // Only header and pay-state fields are set here; prices, the VIP price line, the hint and
        // the info text stay unset until refresh is called.
        updateHeader()
        updatePayState()
    }

    private fun updateHeader() {
        // The VIP hint row and its divider share one flag, so they show or hide together.
        headerBinding.vipHintLayout.isVisible = course.showVipDiscountHint
        headerBinding.divider.isVisible = course.showVipDiscountHint

        // 更新标题
        headerBinding.titleText.text = course.title
        // 演讲人
        headerBinding.talkerNameText.text = course.talker
        // 收藏要转为checkable模式
        headerBinding.likeButton.isChecked = course.isFavorite
    }

    private fun updatePayState() {
        payBinding.oldPriceText.run {
            text = context.getString(R.string.mainMain_course_price, course.price)
            // The struck-through original price is shown only while the course is discounting.
            isVisible = course.isDiscounting
        }
        // vip优惠和免费
        payBinding.vipPriceText.isVisible = course.isVipDiscount || course.isVipFree

        payBinding.buyButton.run {
            // A bought course disables the button and relabels it, so this button no longer
            // reaches showBuyDialog.
            isEnabled = !course.isBought
            text = if (course.isBought) context.getString(R.string.course_bought) else context.getString(R.string.course_buy)
        }
    }

    /**
     * 直接拉起支付或直接支付
     */
    fun showBuyDialog() {
        // Logged-out users go to login and no dialog opens; otherwise showVipDiscountHint picks
        // the VIP hint dialog over the plain buy dialog.
        if (ServiceLocator.userHolder.currentUser() == null) { // 未登录
            ARouter.getInstance().build("/user/loginImpl")
                .navigation()
        } else {
            if (course.showVipDiscountHint) {
                //vip会员提示
                BuyCourseVipHintDialogFragment.newInstance(course).show(activity.supportFragmentManager, "BuyCourseVipHintDialogFragment")
            } else {
                BuyCourseDialogFragment.showBuyDialog(activity, activity.supportFragmentManager, course)
            }
        }
    }

    /**
     * Reads every field from the current course, so it must run after course is replaced; it ends
     * by rerunning updateHeader and updatePayState.
     */
    fun refresh() {
        //价格
        payBinding.priceText.text = (course.total_amount ?: "0").formatYuanText()

        // vip样式 = "VIP:"
        val vipPrice: SpannableStringBuilder? = when {
            // VIP free is checked first, so a course flagged both VIP free and VIP discount shows
            // the free text.
            course.isVipFree -> {
                SpannableStringBuilder().also {
                    it.append("VIP: ")
                    it.append(activity.getString(R.string.mainMain_course_free))
                }
            }
            course.isVipDiscount -> {
                SpannableStringBuilder().also {
                    it.append("VIP: ")
                    it.appendWithSpans("", RelativeSizeSpan(1.0909091f), StyleSpan(Typeface.BOLD))
                    // The integer part is enlarged and the fraction is not: mprice "12.50" gives a
                    // large bold "12" then a bold ".50", while "12" with no dot is all large and
                    // bold.
                    val indexOfDot = course.mprice.indexOf('.')
                    if (indexOfDot < 0) {
                        it.appendWithSpans(course.mprice, RelativeSizeSpan(1.9090909f), StyleSpan(Typeface.BOLD))
                    } else {
                        it.appendWithSpans(course.mprice.substring(0, indexOfDot), StyleSpan(Typeface.BOLD), RelativeSizeSpan(1.9090909f))
                        it.appendWithSpans(course.mprice.substring(indexOfDot), StyleSpan(Typeface.BOLD))
                    }
                }
            }
            else -> {
                null
            }
        }
        // A null builder clears any VIP price left from an earlier refresh.
        payBinding.vipPriceText.text = vipPrice

        //优惠提示
        val mHint = course.mhint
        // A null hint leaves the previous hint text in place.
        if (mHint != null) {
            headerBinding.vipHintText.text = mHint
        }
        //购买行与评论行显隐逻辑
        val buyLayout = payBinding.buyLayout
        val addComment = payBinding.addComment.root
        // Exactly one of the buy row and the comment row is visible: bought courses offer
        // commenting, others offer buying.
        if (course.isBought) {
            buyLayout.isVisible = false
            addComment.isVisible = true
        } else {
            buyLayout.isVisible = true
            addComment.isVisible = false
        }
        // 类型
        val type: String = when (course.media_type) {
            "audio" -> activity.getString(R.string.course_typeAudio)
            "video" -> activity.getString(R.string.course_typeVideo)
            else -> ""
        }
        val discusses = course.buycounter
        // An unknown media_type gives an empty type string, so the info line still formats with
        // course.total_course and course.buycounter.
        headerBinding.infoText.text = activity.getString(R.string.course_info, type, course.total_course, discusses)

        updateHeader()
        updatePayState()
    }
}
