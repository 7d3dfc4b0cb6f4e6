/*
 * A bottom landscape control bar for a stream that may be live. It passes play, pause, speed,
 * refresh, translation and danmaku actions on to the renderer, the parent fragment or the host
 * activity. The base class calls updateProgress and onViewVisibleChange, and the player callback
 * pushes the live state through setLiving. Both paths end in updateControlVisibility. The isLiving
 * value in the shared view model picks which group is shown: the seek bar, times and speed label,
 * or the refresh button.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.lib_polyvplayer.AccessoryControllerCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.LiveSendCommentDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryPolyvControllerLandscapeBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkLiveDetailChatClientActivity
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvExtraMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.util.ToastUtil
import com.torleren.util.VipBadge
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.util.sp.observeKPropertyChanges
import com.torleren.viewModel.PlayTimeFormatter

class AccessoryPolyvControllerLandscapeFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, 2), AccessoryControllerCallback {
    /**
     * Set in onCreateView. seekBar and every handler read it, so using them before the view exists
     * throws.
     */
    private lateinit var binding: FragmentAccessoryPolyvControllerLandscapeBinding

    /**
     * Holds the last value passed to setLiving. It starts false, so play and refresh stay visible
     * until the callback reports a live stream. It is separate from the view model's isLiving read
     * in onViewVisibleChange.
     */
    private var living = false

    // Shared with the hosting activity under the detail view model key
    private val viewModel: LiveViewModel by lazy {
        // requireActivity means the first access must come after the fragment is attached. The
        // explicit key gives every provider on the same activity that asks for this key the same
        // instance.
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override val seekBar: SeekBar
        get() = binding.seekBar

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        // Keeps the play button's selected state equal to the real playing state, which
        // onPlayPauseClick reads to choose between pause and start.
        binding.ivPlay.isSelected = control.isPlaying
        binding.tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        binding.tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun setLiving(value: Boolean) {
        living = value
        updateControlVisibility()
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // A missing live value gives false here, so an unknown state is handled like a live one:
        // the seek bar, the times and the speed label are all hidden.
        val notLiving = viewModel.liveData.value?.isLiving == false
        // The speed label shows only while playing and not live. For example, a paused recording
        // hides it.
        val showSpeedSwitch = renderer.progressController.isPlaying && notLiving
        binding.tvSpeed.isGone = !showSpeedSwitch
        // The label is read from progressController.progress, the same value that onSpeedClick
        // writes.
        binding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), renderer.progressController.progress, getString(R.string.videoPlayer_speedChoose))
        // 直播时，重新载入按钮一直显示。
        binding.ivRefresh.isGone = notLiving
        binding.seekBar.isGone = !notLiving
        binding.tvCurrentTime.isGone = !notLiving
        binding.tvDuration.isGone = !notLiving
        // Runs after the isGone settings above, so ivRefresh ends up VISIBLE or INVISIBLE
        // according to the living flag, replacing the GONE state set earlier.
        updateControlVisibility()
    }

    override fun isLiving(): Boolean = living

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryPolyvControllerLandscapeBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.addDanmakuBinding) {
            vipLevel.run {
                val user = ServiceLocator.getUserHolder().user
                // When no badge drawable comes back, the view is removed from layout rather than
                // showing an empty image.
                val vipBadge = VipBadge.getUserBadgeDrawable(requireContext(), user, true)
                isGone = vipBadge == null
                setImageDrawable(vipBadge)
            }
        }

        binding.ivPlay.setOnClickListener(::onPlayPauseClick)

        // The observer is bound to viewLifecycleOwner, so the danmaku entry follows the
        // livingDanmakuVisible preference only while the view exists.
        DefaultSharedPreferences(requireContext()).observeKPropertyChanges(
            viewLifecycleOwner,
            DefaultSharedPreferences::livingDanmakuVisible
        ) {
            binding.addDanmakuBinding.root.isGone = !it
        }

        binding.addDanmakuBinding.root.setOnClickListener(::onSendDanmakuClick)

        // The refresh button asks the parent media fragment to bind the live detail again. Nothing
        // happens if the parent is of another type.
        binding.ivRefresh.setOnClickListener(::onBackClick)

        // The language switch toggles translation on the BasePolyvExtraMediaViewFragment that
        // FragmentUtils.findCallback finds.
        binding.tvLanguageSwitch.setOnClickListener(::onMoreClick)

        binding.tvSpeed.setOnClickListener(::onSpeedClick)

        // Applies the current living flag to the newly inflated buttons.
        updateControlVisibility()
    }

    private fun onPlayPauseClick(v: View) {
        val mediaControl = renderer.mediaController
        // Selected means playing, so a selected button pauses and an unselected one starts.
        if (binding.ivPlay.isSelected) {
            mediaControl.pause()
        } else {
            mediaControl.start()
        }
        // Flipped at once rather than waiting for the next updateProgress, which then resets it
        // from isPlaying.
        binding.ivPlay.isSelected = !binding.ivPlay.isSelected
    }

    private fun onSendDanmakuClick(v: View) {
        // A user who is not logged in is sent to the login route and never sees the dialog.
        if (ServiceLocator.getUserHolder().user == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation()
            return
        }
        val sendCommentDialog = LiveSendCommentDialog(requireContext(), true)
        sendCommentDialog.setHintResource(R.string.live_sendDanmaku_hint)
        sendCommentDialog.setSendListener { _, msg ->
            if (msg == null || msg.isEmpty()) {
                ToastUtil.show(requireContext(), "msg为空")
                return@setSendListener
            }

            // 发送聊天消息
            val chatClient = (activity as? BaseIjkLiveDetailChatClientActivity)?.chatClient
            // If the host activity is not a BaseIjkLiveDetailChatClientActivity, chatClient is
            // null and null == true is false, so the failure toast shows. On failure the dialog
            // stays open with its text. The current play position is sent as formatted text.
            if (chatClient?.sendMessage(msg, 1, PlayTimeFormatter.formatDuration(renderer.mediaController.currentPosition.toLong())) == true) {
                // 发送成功，关闭对话框
                sendCommentDialog.dismiss()
            } else {
                // 发送失败，通知用户
                ToastUtil.show(requireContext(), "内容发送失败")
            }
        }
        sendCommentDialog.show()
    }

    private fun onBackClick(v: View) {
        (parentFragment as? BasePolyvExtraMediaViewFragment)?.bindLiveDetail()
    }

    private fun onMoreClick(v: View) {
        FragmentUtils.findCallback(this@AccessoryPolyvControllerLandscapeFragment, BasePolyvExtraMediaViewFragment::class.java)?.toggleTranslation()
    }

    private fun onSpeedClick(v: View) {
        val targetFragment = renderer
        val speedControl = targetFragment.progressController

        VideoSpeedChooseLandscapeFragment().let {
            // Seeds the chooser with the current value of progressController.progress.
            it.speed = speedControl.progress
            // Writes the picked speed back and refreshes the label using the chooser's context.
            it.speedChangedCallback = { speed ->
                speedControl.progress = speed
                binding.tvSpeed.text =
                    VideoSpeedChooseLandscapeFragment.speedLabel(
                        it.requireContext(),
                        speed,
                        it.getString(R.string.videoPlayer_speedChoose)
                    )
            }
            // The chooser is added on top of the parent's cl_content container, with no back stack
            // entry.
            parentFragmentManager
                .beginTransaction()
                .add(R.id.cl_content, it)
                .commit()
        }
    }

    private fun updateControlVisibility() {
        // isInvisible keeps the layout space, so the bar does not shift when live mode hides these
        // buttons.
        binding.ivPlay.isInvisible = isLiving()
        binding.ivRefresh.isInvisible = isLiving()
    }
}
