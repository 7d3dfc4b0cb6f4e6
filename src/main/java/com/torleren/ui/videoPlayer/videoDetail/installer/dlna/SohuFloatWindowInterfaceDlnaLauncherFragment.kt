/*
 * A launcher fragment, registered under TAG, keeps DlnaViewModel's presenter info in step with the
 * activity's video detail before a DLNA device is chosen. onCreate hands the companion to the view
 * model as its installer and watches the detail. For each new detail id it sets an auto-resolution
 * placeholder when source_id is 3, and clears the info otherwise. onDeviceSelected resolves the
 * real resolution and path under a progress dialog for source_id 3, then continues with the base
 * selection. Through TAG, the companion removes the fragment on fullscreen changes, opens the
 * chooser on exit, and adds the fragment to a manager.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer.dlna

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.app.ProgressDialog
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.LelinkServiceInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_dlnamedia.R
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.installer.BaseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.PlayerActivityHook
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.getOrAddFragment
import com.torleren.util.kotlin.FragmentUtils
import app.player.PlayInfoConverter
import kotlinx.coroutines.launch

class SohuFloatWindowInterfaceDlnaLauncherFragment : BaseFloatWindowInterfaceDlnaLauncherFragment<DlnaViewModel, VideoDetailInfo>() {

    //Dlna相关ViewModel
    private val dlnaViewModelDelegate: Lazy<DlnaViewModel> = run {
        val key = "DlnaViewModel"
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        }
    }

    //完整的播放详情ViewModel
    private val videoViewModelDelegate = lazy {
        // Any lookup with this key string in the same activity store receives the same
        // VideoViewModel instance, so this fragment reads the detail shared there.
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }
    private val videoViewModel: VideoViewModel by videoViewModelDelegate

    override val viewModel: DlnaViewModel
        get() = dlnaViewModelDelegate.value

    override fun onDeviceSelected(info: LelinkServiceInfo) {
        // Without a detail there is nothing to cast, so the fragment removes itself and skips the
        // base selection.
        val value = videoViewModel.liveData.value
        if (value == null) {
            FragmentUtils.removeSelf(this)
            return
        }
        if (value.source_id == 3) {
            // Runs in a coroutine tied to this fragment's lifecycle, so the conversion can suspend
            // while the loading dialog is shown.
            CoroutineScopes.lifecycleScope(this).launch {
                val dialog = ProgressDialog(requireContext()).apply {
                    setMessage("loading...")
                }
                dialog.show()
                VdsAgent.showDialog(dialog)
                try {
                val config = PlayInfoConverter.convert(requireContext(), value)
                // When conversion yields no config, the selection stops and the base
                // onDeviceSelected is never called.
                if (config == null) {
                    dialog.dismiss()
                    return@launch
                }
                // Replaces the placeholder from onCreate with the converted resolution's visible
                // name and video path, before the base selection runs.
                viewModel.presenterInfo.value = DlnaResolutionPresenterInfo(SohuDlnaVideoUrlChooseDialogFragment::class.java,
                    getString(config.resolutionDefine.userVisibleNameRes),
                    config.videoPath.toString()
                )
                super.onDeviceSelected(info)
                } finally {
                    dialog.dismiss()
                }
            }
        } else {
            super.onDeviceSelected(info)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model call this companion's PlayerActivityHook methods.
        viewModel.installer = Companion
        videoViewModel.liveData.observe(this, object : Observer<VideoDetailInfo?> {

            //利用此属性判定视频是否相同，减少重复赋值
            private var lastDetail: VideoDetailInfo? = null

            override fun onChanged(t: VideoDetailInfo?) {
                t ?: return
                if (lastDetail == null || t.id != lastDetail?.id) {
                    // Details with a negative source_id are ignored and do not update lastDetail,
                    // so the next one is still compared with the last accepted detail.
                    if (t.source_id >= 0) {
                        if (t.source_id == 3) {
                            // Placeholder with the auto-resolution label and an empty path until a
                            // device is selected.
                            viewModel.presenterInfo.value = DlnaResolutionPresenterInfo(
                                SohuDlnaVideoUrlChooseDialogFragment::class.java,
                                getString(R.string.settings_common_videoResolution_auto),
                                ""
                            )
                            lastDetail = t
                        } else {
                            viewModel.presenterInfo.value = null
                            lastDetail = t
                        }
                    }
                }
            }
        })
    }

    companion object : PlayerActivityHook {

        private const val TAG = "KW_SohuFloatWindowInterfaceDlnaLauncherFragment"

        /**
         * Either fullscreen change resets the player mode to TYPE_NONE and removes this fragment.
         * Entering fullscreen also sends the stop-float-window broadcast.
         */
        override fun updateFullscreen(activity: FragmentActivity, fullscreen: Boolean) {
            if (fullscreen) {
                activity.sendBroadcast(Intent(ServiceActions.ACTION_STOP_FLOAT_WINDOW))
            }
            (activity as? PlayerModeHandler)?.switchMode(PlayerModeHandler.TYPE_NONE)
            activity.supportFragmentManager.findFragmentByTag(TAG)?.run {
                FragmentUtils.removeSelf(this)
            }
        }

        override fun dispatchExit(activity: FragmentActivity) {
            // Does nothing when no fragment is registered under TAG. Otherwise it opens the device
            // chooser.
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG) ?: return
            (fragment as? SohuFloatWindowInterfaceDlnaLauncherFragment)?.run {
                launchChooser()
            }
        }

        fun showIn(activity: FragmentActivity) {
            showInManager(activity.supportFragmentManager, false)
        }

        fun showInManager(manager: FragmentManager, resumeDlna: Boolean) {
            // The builder lambda creates the fragment with resumeDlna in its arguments; showIn
            // passes false.
            manager.getOrAddFragment(TAG, SohuFloatWindowInterfaceDlnaLauncherFragment::class.java, false) {
                SohuFloatWindowInterfaceDlnaLauncherFragment().apply {
                    arguments = (arguments ?: Bundle()).apply {
                        putBoolean("resumeDlna", resumeDlna)
                    }
                }
            }
        }
    }
}
