/*
 * Shows a landscape overlay of six fixed playback speeds. The row equal to speed is marked, and a
 * tap reports the chosen speed through speedChangedCallback and removes the fragment. Tapping the
 * background removes it without a choice. The companion's speedLabel turns a speed into display
 * text for callers.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentVideoSpeedChooseBinding
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.DensityUtils

class VideoSpeedChooseLandscapeFragment : BaseFragment() {

    companion object {

        /**
         * This matches exact floats only. 1.0f returns defaultSpeed, which may be null, and any
         * other value, such as 1.1f, is formatted through videoPlayer_speed.
         */
        fun speedLabel(context: Context, speed: Float, defaultSpeed: CharSequence?): CharSequence? = when (speed) {
            0.5f -> "0.5x"
            0.75f -> "0.75x"
            1.0f -> defaultSpeed
            1.25f -> "1.25x"
            1.5f -> "1.5x"
            2.0f -> "2.0x"
            else -> context.getString(R.string.videoPlayer_speed, speed)
        }
    }

    /**
     * This must be set before creation, or onCreate removes the fragment.
     */
    var speedChangedCallback: ((Float) -> Unit)? = null

    /**
     * This is compared with == against each row value, so a speed like 1.1f activates no row.
     */
    var speed: Float = 1f

    private lateinit var viewBinding: FragmentVideoSpeedChooseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (speedChangedCallback == null) {
            FragmentUtils.removeSelf(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentVideoSpeedChooseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap outside the rows dismisses without changing the speed.
        view.setOnClickListener { FragmentUtils.removeSelf(this) }
        viewBinding.contentLayout.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A transparent divider gives 10dp of spacing between rows.
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, DensityUtils.dp2px(requireActivity(), 10F), 0)
                setSize(DensityUtils.dp2px(requireActivity(), 10F), 0)
            }
        }
        arrayOf(
            0.5f to viewBinding.speed05Text,
            0.75f to viewBinding.speed075Text,
            1f to viewBinding.speed1Text,
            1.25f to viewBinding.speed125Text,
            1.5f to viewBinding.speed15Text,
            2f to viewBinding.speed2Text
        ).forEach { (v, textView) ->
            textView.isActivated = (v == speed)
            textView.setOnClickListener {
                // The speed is reported before removal, and the null-safe call means nothing is
                // reported if the callback was cleared after creation.
                speedChangedCallback?.invoke(v)
                FragmentUtils.removeSelf(this)
            }
        }
    }
}
