/*
 * A landscape title bar for the video player with back, audio-mode, share and DLNA buttons, plus
 * the paid-content badge. The video detail comes from the activity-scoped VideoViewModel fetched
 * under a fixed key. The badge and the share button read its current value once rather than
 * observing it. onCreateView builds the binding and onViewCreated wires the clicks.
 * onViewVisibleChange, the overridden base-class hook, re-evaluates the audio button, badge and
 * DLNA button, and it needs the binding to exist first. The class is open and the binding public,
 * so subclasses can reach the views.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_dlnamedia.DlnaMediaComponents
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryVideoTitleBarLandscapeBinding
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.SohuFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.view.WindowInsetsHelper

open class AccessoryVideoTitleBarLandscapeFragment :
    BaseAccessoryVisibleAnimateFragment(48, 2) {

    // 按固定 key 取 activity 范围的 ViewModel
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    /**
     * Public lateinit so subclasses of this open class can use the views; it is set in
     * onCreateView.
     */
    lateinit var viewBinding: FragmentAccessoryVideoTitleBarLandscapeBinding

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()

        // This is the same callback lookup that the click handler uses, so the button is hidden
        // whenever a click would find no handler.
        val visibleAudioButton =
            if (FragmentUtils.findCallback(this, PlayerModeHandler::class.java) != null) View.VISIBLE else View.GONE
        viewBinding.ivAudio.visibility = visibleAudioButton

        // 收费标识显示
        val payType = viewModel.liveData.value?.video_payment?.pay_type
        viewBinding.tvPayType.apply {
            // Types 1 and 3 share the vipOnly text and colour, 2 uses allPay, and any other value
            // hides the badge.
            when (payType) {
                1, 3 -> {
                    setText(R.string.videoDetail_unpaid_vipOnly)
                    setTextColor(ColorStateList.valueOf(0xffffd67d.toInt()))
                    visibility = View.VISIBLE
                }
                2 -> {
                    setText(R.string.videoDetail_unpaid_allPay)
                    setTextColor(ColorStateList.valueOf(0xffff7b3a.toInt()))
                    visibility = View.VISIBLE
                }
                else -> visibility = View.GONE
            }
        }

        // DLNA
        viewBinding.ivDlna.visibility =
            if (DlnaMediaComponents.isSdkKeyPresent) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            FragmentAccessoryVideoTitleBarLandscapeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.adjustTopPadding(view)

        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        viewBinding.ivAudio.setOnClickListener {
            // If no handler is found at click time, ?. skips switchMode and the click does
            // nothing.
            FragmentUtils.findCallback(this, PlayerModeHandler::class.java)?.switchMode(PlayerModeHandler.TYPE_AUDIO)
        }

        viewBinding.ivShare.setOnClickListener {
            // With no detail loaded there is nothing to share, so the click returns early.
            val detailInfo = viewModel.liveData.value ?: return@setOnClickListener
            val videoShareDialog = VideoPictureShareFactory.createVideoShareDialog(detailInfo)
            // The dialog is added to this fragment's child fragment manager, so it is removed
            // along with this fragment.
            videoShareDialog.show(childFragmentManager, "")
        }
        viewBinding.ivDlna.setOnClickListener {
            // requireActivity throws if the fragment is detached when clicked.
            SohuFloatWindowInterfaceDlnaLauncherFragment.showIn(requireActivity())
        }
        // Setting this here gives the button its state before the first visibility change.
        viewBinding.ivDlna.visibility =
            if (DlnaMediaComponents.isSdkKeyPresent) View.VISIBLE else View.GONE
    }
}
