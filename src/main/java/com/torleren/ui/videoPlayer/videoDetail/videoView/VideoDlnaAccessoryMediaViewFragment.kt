/*
 * DLNA playback screen for VideoDetailInfo. It keeps the base class's accessory fragments and
 * appends a DLNA video title bar as the last one.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import androidx.fragment.app.Fragment
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarDlnaFragment
import com.torleren.ui.videoPlayer.videoView.DlnaAccessoryMediaViewFragment

/**
 * 为视频而生的Dlna界面
 */
class VideoDlnaAccessoryMediaViewFragment : DlnaAccessoryMediaViewFragment<VideoDetailInfo>() {
    override fun createAccessoryFragments(): Array<Fragment> {
        return super.createAccessoryFragments() + AccessoryVideoTitleBarDlnaFragment()
    }
}
