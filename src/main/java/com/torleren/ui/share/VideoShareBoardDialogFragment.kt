/*
 * Content share board for videos that only changes analytics: each chosen channel is reported
 * together with the screen orientation.
 */
package com.torleren.ui.share

import android.os.Bundle
import app.analytics.StatisticsHelper
import com.torleren.socialSdk.ShareContent
import com.torleren.view.isLandscape

open class VideoShareBoardDialogFragment : ContentShareDialogFragment() {
    companion object {
        fun newInstance(shareInfoBean: ShareContent): VideoShareBoardDialogFragment {
            val f = VideoShareBoardDialogFragment()
            // The ShareContent is stored under "detail", added to any arguments the fragment
            // already has.
            val arguments = f.arguments ?: Bundle()
            arguments.putParcelable("detail", shareInfoBean)
            f.arguments = arguments
            return f
        }
    }

    override fun trackShareChannel(platform: String) {
        // requireActivity throws while the fragment is detached, so tracking has to happen while
        // the board is shown.
        val mode = if (requireActivity().isLandscape) "landscape" else "portrait"
        StatisticsHelper.trackEventMap("ClickShare_fromVideoDetail",
            mapOf("platfrom" to platform, "from" to mode))
    }
}
