/*
 * Shows the not-purchased hint over the video area. It picks the VIP-free text when the current
 * course has showVipDiscountHint true, and the need-to-buy text otherwise, including when no
 * detail is loaded yet.
 */
package com.torleren.ui.course.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.component_course.R
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment
import com.torleren.util.kotlin.getDefaultFactoryProducer

/**
 * 未购买.
 */
class UnpaidCourseMediaViewFragment : BaseUnpaidMediaViewFragment<CourseVideoDetailWrapper>() {

    private val viewModel by lazy {
        // Uses the activity's ViewModelStore, so it reads the course detail held at activity level
        // under the shared key rather than a per-fragment copy.
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvHint = view.findViewById<View>(R.id.tv_hint) as TextView

        // Read once when the view is created; later changes to the detail do not update the text.
        val showDiscount = viewModel.liveData.value?.course?.showVipDiscountHint == true
        // 视频播放界面 - 课程未购买的提示文字区分VIP和非VIP
        tvHint.setText(
            if (showDiscount) {
                R.string.course_vipHint_vipFree
            } else {
                R.string.course_videoViewNeedBuy
            }
        )
    }
}
