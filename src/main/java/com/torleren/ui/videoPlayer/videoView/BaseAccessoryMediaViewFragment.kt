/*
 * Hosts a video render fragment and a set of accessory fragments inside one ConstraintLayout built
 * in code. Subclasses supply the render fragment and the accessories. On the first view creation
 * both go into a single child transaction; after recreation the render fragment is found again by
 * its tag. A recursive child lifecycle callback hands this fragment to each AccessoryHost before
 * it attaches, so accessories can reach the player through it.
 */
package com.torleren.ui.videoPlayer.videoView

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.R
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 点播视频视图
 *
 * @suppress 禁止直接使用
 */
abstract class BaseAccessoryMediaViewFragment<VideoInfo, PlayConfig> : AbsMediaViewFragment<VideoInfo>()
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

	/**
	 * Set in onViewCreated; because it is lateinit, reading it before then, directly or through
	 * render, throws.
	 */
	lateinit var renderFragment: BaseRenderFragment<PlayConfig>

	val render: BaseRenderFragment<PlayConfig> get() = renderFragment

	override fun getLayoutType(): Int = renderFragment.mediaController.currentPosition

	override fun isPaidContent(): Boolean = renderFragment.mediaController.isPlaying

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Registered with recursive set to true, so AccessoryHost fragments nested at any depth
		// below this one also get the reference before their own onAttach runs.
		childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
			override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
				super.onFragmentPreAttached(fm, f, context)
				if (f is AccessoryHost) {
					f.mediaFragment = this@BaseAccessoryMediaViewFragment
				}
			}
		}, true)
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View =
		ConstraintLayout(requireContext()).also {
			// This id is the container for both the render fragment and every accessory fragment
			// added in the transaction below.
			it.id = R.id.cl_content
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Accessories are added only when the render fragment is new. After recreation the
		// restored children are kept as they are, so nothing is added twice.
		renderFragment = (childFragmentManager.findFragmentByTag(RENDER_TAG) as? BaseRenderFragment<PlayConfig>)
			?: createRenderFragment().also { glvf ->
				childFragmentManager.beginTransaction().apply {
					replace(R.id.cl_content, glvf, RENDER_TAG)
					addAccessoryFragments(this)
				}.commit()
			}
	}

	/**
	 * 创建“渲染”片段（负责显示视频内容）
	 */
	abstract fun createRenderFragment(): BaseRenderFragment<PlayConfig>

	/**
	 * 创建视频配件
	 */
	abstract fun createAccessoryFragments(): Array<Fragment>

	/**
	 * 添加视频配件
	 */
	open fun addAccessoryFragments(ft: FragmentTransaction) {
		createAccessoryFragments().forEach {
			ft.add(R.id.cl_content, it)
		}
	}

	companion object {
		private const val RENDER_TAG = "render"
	}

}
