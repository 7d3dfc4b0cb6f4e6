package com.torleren.ui.videoPlayer.installer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.LelinkServiceInfo
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.dlna.DlnaRemoteDeviceChooseActivity
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.getOrAddFragment
import com.torleren.util.kotlin.removeSelf

/**
 * Starts a cast from a player page: lets the user choose a device ([launchChooser]) and hands it
 * to the page's [DlnaViewModel], whose watch dog switches the page to casting. Opened with
 * "resumeDlna", it keeps the device found for a cast already running.
 */
abstract class BaseFloatWindowInterfaceDlnaLauncherFragment<VM : DlnaViewModel, VideoInfo> : BaseFragment()
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    abstract val viewModel: VM

    private val chooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val info = result.data?.getParcelableExtra<LelinkServiceInfo>("detail")
        if (result.resultCode == Activity.RESULT_OK && info != null) {
            onDeviceSelected(info)
        } else if (viewModel.serviceInfo.value == null) {
            // Nothing chosen and nothing casting: the launcher is done.
            removeSelf()
        }
    }

    /**
     * 选择投屏设备
     */
    fun launchChooser() {
        chooser.launch(Intent(requireContext(), DlnaRemoteDeviceChooseActivity::class.java))
    }

    /**
     * 选中设备后开始投屏
     */
    open fun onDeviceSelected(info: LelinkServiceInfo) {
        viewModel.serviceInfo.value = info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.getOrAddFragment(WATCH_DOG_TAG, DlnaViewModelFloatWindowInterfaceWatchDogFragment::class.java) {
            DlnaViewModelFloatWindowInterfaceWatchDogFragment()
        }
        if (savedInstanceState == null && arguments?.getBoolean("resumeDlna") != true) {
            launchChooser()
        }
    }

    companion object {
        private const val WATCH_DOG_TAG = "dlnaWatchDog"
    }
}
