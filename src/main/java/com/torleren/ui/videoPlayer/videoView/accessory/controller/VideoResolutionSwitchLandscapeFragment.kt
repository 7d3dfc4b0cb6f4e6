/*
 * Shows a landscape overlay listing up to four resolution choices for a VideoResolution. It hides
 * any choice that has no value, marks the current one and labels the locally offline one
 * specially. Tapping a choice reports it through the callback and removes the fragment, and
 * tapping the background just removes it. The caller must set resolutionChangedCallback and
 * resolution before the fragment is created.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentVideoResolutionSwitchBinding
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.DensityUtils

class VideoResolutionSwitchLandscapeFragment : BaseFragment() {

    /**
     * Receives the chosen define when a row is tapped. If it is still null at onCreate, the
     * fragment removes itself at once.
     */
    var resolutionChangedCallback: ((VideoResolutionDefine) -> Unit)? = null

    lateinit var resolution: VideoResolution

    /**
     * Only the row whose define equals this value is marked activated.
     */
    var currentDefine: VideoResolutionDefine = VideoResolutionDefine.ORIGINAL

    private lateinit var viewBinding: FragmentVideoResolutionSwitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resolutionChangedCallback == null) {
            FragmentUtils.removeSelf(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentVideoResolutionSwitchBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without resolution the view stays inflated, but no row is set up and no tap, not even
        // the background one, is wired.
        if (!this::resolution.isInitialized) {
            return
        }
        // A tap on the root outside any row dismisses without choosing.
        view.setOnClickListener { FragmentUtils.removeSelf(this) }
        viewBinding.contentLayout.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A transparent divider only adds 10dp of space between rows. setSize gives the
            // drawable the intrinsic size the layout reads.
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, DensityUtils.dp2px(requireActivity(), 10F), 0)
                setSize(DensityUtils.dp2px(requireActivity(), 10F), 0)
            }
        }
        arrayOf(
            VideoResolutionDefine.ORIGINAL to viewBinding.resolutionOriginalText,
            VideoResolutionDefine.V1080 to viewBinding.resolution1080Text,
            VideoResolutionDefine.V720 to viewBinding.resolution720Text,
            VideoResolutionDefine.V480 to viewBinding.resolution480Text
        ).forEach { (define, textView) ->
            val r = resolution
            textView.isActivated = (define == currentDefine)
            // 该清晰度无可用值时隐藏
            textView.isVisible = !define(r).isNullOrBlank()
            // When this define is the locally offline one, its name goes into the
            // videoResolution_localOfflineN format string instead of being shown plainly.
            if (r.localOfflineResolutionDefine == define) {
                textView.text = getString(R.string.videoResolution_localOfflineN, getString(define.userVisibleNameRes))
            } else {
                textView.setText(define.userVisibleNameRes)
            }
            textView.setOnClickListener {
                // The callback runs before removal, so the receiver gets the choice while the
                // fragment is still attached.
                resolutionChangedCallback?.invoke(define)
                FragmentUtils.removeSelf(this)
            }
        }
    }
}
