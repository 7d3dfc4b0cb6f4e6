/*
 * Shows a placeholder in place of the player while a live replay is not yet available, reusing the
 * unpaid media view and changing only its hint text.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment

/**
 * 回看未生成时的占位设置
 *
 * @see[BaseUnpaidMediaViewFragment]
 */
class RecordUnavailableMediaViewFragment : BaseUnpaidMediaViewFragment<LiveDetailInfo>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_hint).text = "回看暂未生成，您可以观看站内其他精彩内容"
    }
}
