/*
 * Binds a video card with its cover, its title, its duration as elapsed time, and its watch
 * progress shown both as a bar and as a percentage. Both progress values come from the resume
 * position that PlayRecordUtil stores.
 */
package com.torleren.ui.growth

import android.text.format.DateUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGrowthVideoBinding
import com.torleren.module.PlayRecordUtil
import com.torleren.viewModel.setImageUrl
import kotlin.math.max

/**
 * 成长-视频item
 */
abstract class GrowthVideoBinder : BaseClickableBinder<VideoDetailInfo, ItemGrowthVideoBinding>(
    ItemGrowthVideoBinding::inflate
) {

    override fun bindItem(
        holder: ViewBindingHolder<VideoDetailInfo, ItemGrowthVideoBinding>,
        info: VideoDetailInfo
    ) {
        // 时长为字符串秒数，至少为1；播放进度为毫秒，时长需要 * 1000
        // 播放进度
        val position = PlayRecordUtil.getResumePosition(info)
        // 时长
        val duration = max(info.duration?.toIntOrNull() ?: 1, 1).toLong()

        holder.viewBinding.apply {
            ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            // formatElapsedTime takes seconds, so 125 is shown as "02:05".
            tvDuration.text = DateUtils.formatElapsedTime(duration)

            pbPlan.apply {
                // The bar is scaled in milliseconds to match position, so a 125-second video gets
                // a max of 125000.
                max = duration.times(1000).toInt()
                progress = position.toInt()
            }
            // Integer division drops the fraction. For example, 62500 ms into 125 s gives 6250000
            // / 125000 = 50, shown as "50%".
            tvProgress.text = (100 * position / (duration * 1000)).toString() + "%"
        }
    }
}
