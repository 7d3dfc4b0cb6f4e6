/*
 * Screen-casting control fragment that keeps every accessory from the DLNA base class and appends
 * a course title bar, which therefore comes after them in order.
 */
package com.torleren.ui.course.video.player

import androidx.fragment.app.Fragment
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.ui.course.video.player.accessory.AccessoryCourseTitleBarDlnaFragment
import com.torleren.ui.videoPlayer.videoView.DlnaAccessoryMediaViewFragment

/**
 * 投屏时的控制界面
 */
class CourseDlnaAccessoryMediaViewFragment : DlnaAccessoryMediaViewFragment<CourseVideoDetailWrapper>() {
    override fun createAccessoryFragments(): Array<Fragment> {
        return super.createAccessoryFragments().plus(AccessoryCourseTitleBarDlnaFragment())
    }
}
