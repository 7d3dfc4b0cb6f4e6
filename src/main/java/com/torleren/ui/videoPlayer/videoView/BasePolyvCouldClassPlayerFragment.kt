/*
 * Holds one swappable Polyv player fragment inside a FrameLayout and reports that fragment's
 * layout type and paid status. Assigning mediaViewFragment replaces the child tagged "player" in a
 * single transaction. The companion initializer starts the Polyv server once, when the class is
 * first initialized.
 */
package com.torleren.ui.videoPlayer.videoView

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torleren.base.app.EsApplication
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_live.R
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassMediaViewFragment

abstract class BasePolyvCouldClassPlayerFragment<VideoInfo> : AbsMediaViewFragment<VideoInfo>()
		where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

	/**
	 * 播放器类型发生切换
	 */
	var mediaViewFragment: BasePolyvCouldClassMediaViewFragment? = null
		set(value) {
			childFragmentManager.beginTransaction().apply {
				//detach
				(field ?: childFragmentManager.findFragmentByTag("player"))?.let {
					remove(it)
				}
				//attach
				value?.let {
					add(R.id.fl_videoDetail_contentContainer, it, "player")
				}
			}.commitAllowingStateLoss()
			field = value
		}

	override fun getLayoutType(): Int = mediaViewFragment?.layoutType ?: 0

	override fun isPaidContent(): Boolean = mediaViewFragment?.isPaidContent ?: false

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		FrameLayout(requireContext())

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.id = R.id.fl_videoDetail_contentContainer
	}

	companion object {
		init {
			PolyvServer.init(EsApplication.getInstance())
		}
	}

}
