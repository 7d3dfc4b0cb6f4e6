/*
 * Builds the top header of the vertical live screen: cover image, title and viewer count from the
 * shared live data, a back button that finishes the activity, and a header tap that opens the
 * teacher dialog. The dialog's share action calls startFloatingWindow. That method builds a
 * floating-player service intent and either starts the service directly or, on Android M and above
 * without overlay permission, routes the intent through the permission activity. The view model
 * comes from the activity's store under a fixed key, so sibling fragments that use the same key
 * share one LiveViewModel instance.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.torleren.base.fragment.BaseFragment
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentVerticalLiveHandBinding
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.LivingFloatVideoPlayer
import com.torleren.services.video.PolyvLivingFloatVideoLayout
import com.torleren.ui.DrawOverlayPermissionRequestActivity
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.verticalLive.LiveVerticalTeacherDialog
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.setPaddingTop

import kotlin.math.ceil

class VerticalLiveHandFragment : BaseAccessoryFragment() {

    private lateinit var viewBinding: FragmentVerticalLiveHandBinding

    // Activity-scoped view model stored under a fixed key
    private val liveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    private fun startFloatingWindow() {
        // Does nothing while live data has no value. It also does nothing when the item fails the
        // platform and isLiving check below.
        val live = liveViewModel.liveData.value ?: return
        if (live.platform == 2 && live.isLiving) {
            // Built before the permission check so that either branch can carry the same intent.
            val floatIntent = FloatVideoWindowService.createIntent(
                activity, live, 0, 1f,
                PolyvLivingFloatVideoLayout::class.java,
                LivingFloatVideoPlayer::class.java, requireActivity().intent
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                // 如果没有权限，启动权限前端界面去获取
                if (DrawOverlayPermissionRequestActivity.SHOULD_REQUEST_DRAW_OVERLAY) {
                    // Delayed by 100 ms, with floatIntent passed inside the permission activity's
                    // intent. When SHOULD_REQUEST_DRAW_OVERLAY is false and permission is missing,
                    // nothing is started at all.
                    postDelayedIfAlive(Runnable {
                        startActivity(
                            DrawOverlayPermissionRequestActivity.createIntent(requireContext(), floatIntent)
                        )
                    }, 100L)
                }
            } else {
                // 否则直接开启悬浮窗服务
                activity?.startService(floatIntent)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentVerticalLiveHandBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here, so cover, title and count show the value present when the view is made,
        // and later liveData changes don't update them. The header click below reads the value
        // afresh each time.
        val live = liveViewModel.liveData.value
        viewBinding.cover.setImageUrl(
            live?.icon,
            R.drawable.default_head_icon
        )
        viewBinding.title.text = live?.title
        viewBinding.viewCount.text = "${live?.viewcounter}人观看"

        viewBinding.header.setOnClickListener {
            liveViewModel.liveData.value?.let {
                object : LiveVerticalTeacherDialog(requireContext(), it) {
                    override fun onShareClicked() {
                        this@VerticalLiveHandFragment.startFloatingWindow()
                    }
                }.show()
            }
        }

        // Top padding is ceil(25 × density) px plus 16 px. For example, at density 2.75, 25 × 2.75
        // = 68.75 rounds up to 69, giving 85 px. The !! requires the fragment to be attached to a
        // context.
        viewBinding.root.setPaddingTop(
            (ceil(25f * context?.resources?.displayMetrics?.density!!).toInt() + 16)
        )

        viewBinding.back.setOnClickListener {
            activity?.finish()
        }

    }
}
