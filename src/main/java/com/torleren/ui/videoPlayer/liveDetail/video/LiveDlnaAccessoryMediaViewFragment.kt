/*
 * Reuses the DLNA media view for live detail info. It keeps every accessory fragment from the base
 * class and appends a DLNA live title bar as the last entry.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import androidx.fragment.app.Fragment
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarDlnaFragment
import com.torleren.ui.videoPlayer.videoView.DlnaAccessoryMediaViewFragment

class LiveDlnaAccessoryMediaViewFragment : DlnaAccessoryMediaViewFragment<LiveDetailInfo>() {
    override fun createAccessoryFragments(): Array<Fragment> {
        return super.createAccessoryFragments() + AccessoryLiveTitleBarDlnaFragment()
    }
}
