package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment

/**
 * 需答题的占位: a live with a questionnaire shows this in place of the player until it is answered.
 */
class NeedAnswerHintFragment : BaseUnpaidMediaViewFragment<LiveDetailInfo>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_hint).setText(R.string.liveDetail_needAnswer_hint)
    }

    companion object {
        fun newInstance(detail: LiveDetailInfo) = NeedAnswerHintFragment().apply {
            arguments = Bundle().apply { putParcelable("detail", detail) }
        }
    }
}
