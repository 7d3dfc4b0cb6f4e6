/*
 * Provides the bottom playback controller for the landscape live detail screen, built on the base
 * class's seek bar and show/hide animation and on its renderer. The click handlers for sending
 * danmaku, play/pause, refresh and speed drive the renderer's mediaController and
 * progressController. updateProgress pulls the play state and times back from the player.
 * onViewVisibleChange switches between live mode (refresh button) and replay mode (seek bar, times
 * and speed). The live flag comes from a LiveViewModel shared at activity scope under a fixed key.
 * The danmaku entry's visibility follows a preference observed for the view's lifetime.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.LiveSendCommentDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLiveControllerLandscapeBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkLiveDetailActivity
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.util.ToastUtil
import com.torleren.util.VipBadge
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.sp.observeKPropertyChanges
import com.torleren.viewModel.PlayTimeFormatter

class AccessoryLiveControllerLandscapeFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(
    Gravity.BOTTOM,
    2) {

    private lateinit var binding: FragmentAccessoryLiveControllerLandscapeBinding

    /**
     * Resolved lazily from the activity's ViewModelStore with an explicit key, so every caller on
     * the same activity that uses this key and class gets the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * 点击发送弹幕
     */
    private fun onSendDanmakuClick(view: View) {
        // A user who is not logged in is routed to the login page, and no dialog opens.
        if (ServiceLocator.userHolder.currentUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation()
            return
        }
        val dialog = LiveSendCommentDialog(requireContext(), true)
        dialog.setHintResource(R.string.live_sendDanmaku_hint)
        dialog.setSendListener { _, msg ->
            if (!msg.isNullOrEmpty()) {
                // Success requires the activity to be a BaseIjkLiveDetailActivity with a non-null
                // chatClient whose sendMessage returns true. Any other case keeps the dialog open
                // and shows the failure toast. The message carries the current playback position,
                // formatted as a duration.
                val success = (activity as? BaseIjkLiveDetailActivity)?.chatClient
                    ?.sendMessage(msg, 1, PlayTimeFormatter.formatDuration(renderer.mediaController.currentPosition.toLong())) == true

                if (success) {
                    dialog.dismiss()
                } else {
                    ToastUtil.show(requireContext(), "内容发送失败")
                }
            } else {
                ToastUtil.show(requireContext(), "msg为空")
            }
        }
        dialog.show()
    }

    private fun onPlayPauseClick(view: View) {
        val control = renderer.mediaController
        // Selected means playing: a selected button pauses and an unselected one starts. The flag
        // is then flipped locally, and updateProgress later resets it from isPlaying.
        if (binding.ivPlay.isSelected) {
            control.pause()
        } else {
            control.start()
        }
        binding.ivPlay.isSelected = !binding.ivPlay.isSelected
    }

    private fun onRefreshClick(view: View) {
        (renderer as? IjkRenderFragment)?.reloadPlayer()
        renderer.mediaController.start()
    }

    private fun onSpeedClick(view: View) {
        val speedController = renderer.progressController

        // The picker starts from the current progressController.progress. Its callback writes the
        // chosen speed back and rebuilds the label, so the button text stays in step with the
        // player.
        val fragment = VideoSpeedChooseLandscapeFragment().apply {
            speed = speedController.progress
            speedChangedCallback = { speed ->
                // speed change
                speedController.progress = speed
                binding.tvSpeed.text =
                    VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), speed, getString(R.string.videoPlayer_speedChoose))
            }
        }
        // The picker is added over cl_content in the parent's manager without a back-stack entry.
        parentFragmentManager.beginTransaction()
            .add(R.id.cl_content, fragment)
            .commit()
    }

    /**
     * The base class uses this seek bar for progress and for the visibility animation.
     */
    override val seekBar: SeekBar get() = binding.skPosition

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)

        // The button is re-synced from the player on each progress tick, which corrects any drift
        // from the local toggle in onPlayPauseClick.
        binding.ivPlay.isSelected = control.isPlaying
        binding.tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        binding.tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()

        val liveInfo = viewModel.liveData.value
        // A missing live info counts as live. For example, a null value gives isLiving true, so
        // the refresh button shows while the seek bar, times and speed are hidden.
        val isLiving = liveInfo == null || liveInfo.isLiving
        // Speed is offered only for replay content that is currently playing.
        val speedVisible = renderer.progressController.isPlaying && !isLiving

        binding.tvSpeed.visibility = if (speedVisible) View.VISIBLE else View.GONE
        binding.tvSpeed.text =
            VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), renderer.progressController.progress, getString(R.string.videoPlayer_speedChoose))
        binding.ivRefresh.visibility = if (isLiving) View.VISIBLE else View.GONE
        binding.skPosition.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.tvCurrentTime.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.tvDuration.visibility = if (isLiving) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryLiveControllerLandscapeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        DefaultSharedPreferences(
            requireContext()
        ).observeKPropertyChanges(viewLifecycleOwner, DefaultSharedPreferences::livingDanmakuVisible) {
            binding.includeAddDanmaku.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 发弹幕点击事件
        binding.includeAddDanmaku.root.setOnClickListener(::onSendDanmakuClick)
        // 用户徽章
        val vipBadgeDrawable = VipBadge.getUserBadgeDrawable(requireContext(), ServiceLocator.userHolder.currentUser(), true)
        // The badge is computed once at view creation from the current user, who may be null. The
        // icon is hidden when no drawable is returned.
        binding.includeAddDanmaku.vipLevel.visibility = if (vipBadgeDrawable != null) View.VISIBLE else View.GONE
        binding.includeAddDanmaku.vipLevel.setImageDrawable(vipBadgeDrawable)
        // 播放暂停控制点击
        binding.ivPlay.setOnClickListener(::onPlayPauseClick)
        binding.ivRefresh.setOnClickListener(::onRefreshClick)
        binding.tvSpeed.setOnClickListener(::onSpeedClick)
    }

}
