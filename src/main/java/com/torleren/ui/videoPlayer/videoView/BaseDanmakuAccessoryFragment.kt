/*
 * Shows scrolling comments over the video as an accessory fragment whose view is a DanmakuView.
 * Each DanmakuInfo arrives through onDanmaku and is turned into a library danmaku item by
 * createDanmaku, using the shared, lazily built DanmakuContext. The item is then added to the
 * view. The view is stretched between the parent's top and bottom, pushed below the top inset, and
 * shown or hidden as a stored preference changes.
 */
package com.torleren.ui.videoPlayer.videoView

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.torleren.bean.video.DanmakuInfo
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.sp.observeKPropertyChanges
import com.torleren.view.OrientationUtils
import com.torleren.view.attachInsetsCallback
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import com.torleren.util.DensityUtils
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.ui.widget.DanmakuView

abstract class BaseDanmakuAccessoryFragment : BaseAccessoryFragment(), DanmakuListener {

	/**
	 * Holds the view only between onViewCreated and onDestroyView; while it is null, onDanmaku
	 * drops incoming items.
	 */
	var danmakuView: IDanmakuView? = null

	/**
	 * Built on first use and needs an attached activity for the margin conversion, so it must not
	 * be read before attach.
	 */
	val danmakuContext: DanmakuContext by lazy {
		DanmakuContext.create()
				.setDanmakuStyle(
						2,
						3.0f
				)
			.setDuplicateMergingEnabled(false)
			.setScrollSpeedFactor(SCROLL_SPEED_FACTOR)
			.setScaleTextSize(1.0f)
			.setDanmakuMargin((DensityUtils.dp2px(requireActivity(), 4.0f)))
			.setMaximumLines(
				mutableMapOf<Int, Int>(
					1 to 5,
					6 to 3,
					5 to 2,
					4 to 2
				)
			)
			.setCacheStuffer(SpannedCacheStuffer(), null)
				.preventOverlapping(
						mutableMapOf<Int, Boolean>(
								1 to true,
								6 to true,
								5 to true,
								4 to true
						)
				)
	}


	fun createDanmaku(danmakuInfo: DanmakuInfo): master.flame.danmaku.danmaku.model.BaseDanmaku {
		val danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1, danmakuContext)
		danmaku.text = danmakuInfo.content
		if (danmakuInfo.isLive) {
			// Live items are timed at the view's current time so they show now; if there is no
			// view, the fallback time is 200.
			danmaku.setTime(danmakuView?.currentTime ?: 200L)
		} else {
			danmaku.setTime(danmakuInfo.time)
		}
		danmaku.textSize = DensityUtils.sp2px(requireActivity(), 18.0f)
		// Plain String text gets the translucent color; any other CharSequence, such as spanned
		// text, gets opaque white.
		danmaku.textColor = when (danmaku.text) {
			is String -> 0xCCFFFFFF.toInt()
			else -> Color.WHITE
		}
		danmaku.flags = danmakuContext.mGlobalFlagValues
		danmaku.tag = danmakuInfo
		return danmaku
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View = DanmakuView(requireContext())


	override fun onDestroyView() {
		super.onDestroyView()
		(view as IDanmakuView).release()
		danmakuView = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		//弹幕布局
		view.updateLayoutParams<ConstraintLayout.LayoutParams> {
			// A height of zero with both vertical constraints makes the view fill the parent's
			// height, less the top margin set below.
			height = 0
			topToTop = ConstraintLayout.LayoutParams.PARENT_ID
			bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
		}

		//弹幕顶出安全区域
		attachInsetsCallback(view) { v, _, top, _, _ ->
			v.updateLayoutParams<ConstraintLayout.LayoutParams> {
				// Top inset plus 10 in landscape or 5 in portrait, each passed through DensityUtils.dp2px. This
				// is recomputed on every insets change.
				topMargin = top + DensityUtils.dp2px(v.context, if (OrientationUtils.isLandscape(requireActivity())) 10f else 5f)
			}
		}

		(view as IDanmakuView).apply {
			danmakuView = this
			// Tied to viewLifecycleOwner so the observer ends with the view; it toggles visibility
			// whenever the stored flag changes.
			DefaultSharedPreferences(requireContext()).observeKPropertyChanges(viewLifecycleOwner, DefaultSharedPreferences::livingDanmakuVisible) {
				if (it) {
					show()
				} else {
					hide()
				}
			}
			this.showFPS(false)
			enableDanmakuDrawingCache(true)
		}

	}

	override fun onDanmaku(info: DanmakuInfo) {
		danmakuView?.addDanmaku(createDanmaku(info))
	}


	companion object {
		const val SCROLL_SPEED_FACTOR = 1.2f
	}
}
