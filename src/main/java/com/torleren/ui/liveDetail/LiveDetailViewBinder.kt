/*
 * Fills the live-detail header from a single LiveDetailInfo and runs a once-per-second countdown
 * to the broadcast start. bind() sets the texts, the cover, the long summary image, the action
 * button, the pay-type tag and the reserved-user avatars, and sends submit clicks to the
 * subclass's onReserveClick. The countdown runs on a main-looper Handler. startCountdown draws
 * once and then reposts itself every 1000 ms, tagged UPDATE_WHAT, until the start time has passed.
 * stopCountdown drops the pending tick, so the two calls are meant to be paired.
 */
package com.torleren.ui.liveDetail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.torleren.binder.BitmapBinder
import com.torleren.bean.user.BaseUser
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityV8LiveDetailBinding
import com.torleren.ui.talker.UserIconBinder
import com.torleren.util.glide.LongImageLoader
import com.torleren.util.kotlin.formatTimestamp
import com.torleren.view.WindowInsetsHelper
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.view.scoreview.ScoreView
import com.torleren.viewModel.setBackgroundTintRes
import com.torleren.viewModel.setImageUrl

internal abstract class LiveDetailViewBinder(
    private val binding: ActivityV8LiveDetailBinding,
    private val info: LiveDetailInfo, // 直播数据
    private val fragmentManager: FragmentManager
) {

    companion object {
        /**
         * Tag on every countdown message, so stopCountdown can remove them all by this code.
         */
        private const val UPDATE_WHAT = 1

        private fun formatTwoDigits(
            view: ScoreView,
            value: Long
        ) {
            // Zero-pads to two digits: 7 becomes "07", while 42 stays "42".
            view.setText(if (value >= 10L) value.toString() else "0$value")
        }

        private fun formatThreeDigits(
            view: ScoreView,
            value: Long
        ) {
            // Zero-pads to three digits: 5 becomes "005", 42 becomes "042", and values of 100 or
            // more print in full.
            view.setText(if (value >= 100L) value.toString() else if (value >= 10L) "0$value" else "00$value")
        }
    }

    /**
     * Bound to the main looper, so delayed ticks update views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Runs once, at construction, before bind().
        WindowInsetsHelper.adjustTopMargin(binding.includeHeader.root)
    }

    fun bind() {
        // 显示正确的直播按钮
        updateActionButton(binding.includeHeader.tvV8Submit)
        // 标签说明
        binding.includeHeader.tvV8Rtips.text = info.rtips
        // 显示预约人数
        "当前预约人数:${info.rnum}".apply {
            binding.includeHeader.tvV8Contain.text = this
        }

        // 距离直播开始
        "距离${formatTimestamp(info.live_time * 1000L, "yyyy.MM.dd HH:mm")}直播开始还剩".apply {
            binding.includeHeader.tvTime.text = this
        }

        // 直播海报缩略图
        binding.includeHeader.ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
        // 直播间标题
        binding.includeHeader.tvTitle.text = info.title
        // 详细长图
        loadSummaryImages(info.summary_img)
        // 已预约人员信息
        bindReservedPersons()
        // The tag shows for payType 1, 2 and 3 only. See updatePayTypeLabel.
        updatePayTypeLabel()
        binding.includeHeader.tvV8Submit.setOnClickListener {
            onReserveClick()
        }
    }

    fun stopCountdown(){
        // Only cancels the pending tick. The digits keep their last values.
        handler.removeMessages(UPDATE_WHAT)
    }

    fun startCountdown(){
        // Each call starts its own chain of one-second reposts, so a second call without
        // stopCountdown leaves two chains running.
        refreshCountdown( )
    }

    fun bindReservedPersons() {
        // A null rperson leaves any avatars already shown untouched.
        info.rperson?.also { users ->
            showReservedPersons(users)
        }
    }

    /**
     * Left to the subclass and called from the submit button's click listener.
     */
    abstract fun onReserveClick()

    /**
     * 是否付费、付费用户类型说明（会员可见、全员付费)
     */
    private fun updatePayTypeLabel() {
        // payType 1 and 3 share the VIP tag and 2 gets the all-pay tag. Any other value, such as
        // 0, hides the tag.
        val vipOrAll =
            info.payType == 1 || info.payType == 3 //会员可见
        val allPay = info.payType == 2 //全员付费
        if (vipOrAll) {
            binding.includeHeader.tvLiveTag.setText(R.string.liveDetail_unpaid_vipOnly)
            binding.includeHeader.tvLiveTag.setBackgroundTintRes(R.color.livePayType_vip)
        } else {
            if (allPay) {//全员付费
                binding.includeHeader.tvLiveTag.setText(R.string.liveDetail_unpaid_allPay)
                binding.includeHeader.tvLiveTag.setBackgroundTintRes(R.color.livePayType_allPay)
            }
        }
        //会员可见  或者  全员付费
        binding.includeHeader.tvLiveTag.isVisible = vipOrAll || allPay
    }

    private fun loadSummaryImages(summaryImages: String?) {
        // 异步加载详细长图
        if (!summaryImages.isNullOrBlank()) {
            // Only the first comma-separated URL is loaded. The remaining entries are ignored.
            val imageUrlArray = summaryImages.split(",")
            if (imageUrlArray.isNotEmpty()) {
                val bitmapList = ArrayList<Bitmap>()
                // The callback appends the sliced bitmaps and then injects the whole list into
                // ivContent asynchronously.
                LongImageLoader.loadBitmaps(
                    fragmentManager,
                    imageUrlArray[0],
                    { bitmaps ->
                        //添加切分好的Bitmap
                        bitmapList.addAll(bitmaps)
                        //切分完成
                        ViewBinderInjector.injectAsync(
                            binding.ivContent,
                            bitmapList,
                            BitmapBinder()
                        )
                    }
                )
            }
        }
    }

    /**
     * 注入“预约人员头像”View
     */
    private fun showReservedPersons(users: List<BaseUser>) {
        // Clears the old avatars first, so repeated calls replace them rather than append to them.
        binding.includeHeader.lvHeads.removeAllViews()
        ViewBinderInjector.injectAsync(
            binding.includeHeader.lvHeads,
            users,
            UserIconBinder()
        )
    }

    /**
     * 标记“直播是否可预约”状态
     */
    private fun updateActionButton(view: TextView) {
        // 当前是否可预约的状态
        if (info.isReservation) {//已预约
            // Checks run in priority order: reserved, bought, free, VIP-only, all-pay,
            // exchangeable. The first match sets the text and returns. Only some branches set the
            // text colour; the others keep the current colour.
            view.setText(R.string.liveDetailLiveItem_submitCancel)
            view.setTextColor(Color.WHITE)
            return
        } else {
            if (info.livePay?.bought == 1) { //已买
                view.setText(R.string.liveDetailLiveItem_submit)
                view.setTextColor(Color.WHITE)
                return
            }
            if (info.payType == 0) { //免费
                view.setText(R.string.liveDetailLiveItem_submit)
                view.setTextColor(Color.WHITE)
                return
            }
            if (info.payType == 1) { //会员可见
                if (info.isVipValid()) { //是会员
                    view.text = "立即预约"
                    return
                }
                if (info.livePay?.isAllowNormalUserPay() == true) //可购买
                    view.text = "立即购买(会员免费)"
                else//升级后可观看
                    view.text = "成为会员"
                return
            }
            if (info.payType == 2) { //全员可见（付费）
                view.text = "付费观看 (${info.price}元)"
                return
            }
            // payType 3 is exchangeable only when bought is exactly 0. Any case not matched above
            // leaves the button text as it was.
            if (info.payType == 3 && info.livePay?.bought == 0) {
                //全员付费会员可兑换
                view.setText(R.string.liveDetailLiveItem_exchange)
                view.setTextColor(Color.WHITE)
                return
            }
            return
        }

    }

    /**
     * 刷新倒计时界面
     */
    private fun refreshCountdown( ) {
        // Reposts only while the start time is still ahead. Once it has passed, the chain ends.
        if (this.updateCountdownViews( )) {
            // The runnable callback re-enters this method. Setting `what` lets removeMessages find
            // it.
            val message = Message.obtain(handler) {
                refreshCountdown()
            }
            message.what = UPDATE_WHAT
            handler.sendMessageDelayed(message, 1000L)
            return
        }
        // After the start time, all four fields show zeros and no further tick is scheduled.
        binding.includeHeader.tvDays.text = "000"
        binding.includeHeader.tvHours.text = "00"
        binding.includeHeader.tvMinutes.text = "00"
        binding.includeHeader.tvSeconds.text = "00"
    }

    private fun updateCountdownViews( ): Boolean {
        val endT: Long
        val nowT = System.currentTimeMillis() / 1000  //系统时间
        // begin_timestamp and nowT are both in seconds. A negative gap returns false and ends the
        // countdown.
        if ((info.begin_timestamp - nowT) >= 0) {
            endT = info.begin_timestamp - nowT
        } else {
            return false
        }
        // Each field takes a remainder and then divides for the next unit. For example, 90061 s
        // gives 1 second, then 1501 → 1 minute, then 25 → 1 hour, then 1 day, which shows as "001"
        // days and "01" for the other three.
        var leftSecond = endT
        formatTwoDigits(binding.includeHeader.tvSeconds, leftSecond % 60)//秒
        leftSecond /= 60
        formatTwoDigits(binding.includeHeader.tvMinutes, leftSecond % 60)//分
        leftSecond /= 60
        formatTwoDigits(binding.includeHeader.tvHours, leftSecond % 24)//小时
        leftSecond /= 24
        formatThreeDigits(binding.includeHeader.tvDays, leftSecond)//日
        return true
    }
}
