/*
 * Lets the user pick a video resolution for DLNA playback. The fragment's own dialog is a
 * ProgressDialog. On start it reads the current video URL from the activity's VideoViewModel and
 * shows an AlertDialog with one item per available resolution. A pick writes a
 * DlnaResolutionPresenterInfo into the activity-scoped DlnaViewModel and closes both dialogs.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer.dlna

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.app.ProgressDialog
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.getDefaultFactoryProducer

class SohuDlnaVideoUrlChooseDialogFragment : DialogFragment() {
    // Activity-scoped view model stored under the key "DlnaViewModel"
    private val dlnaViewModel: DlnaViewModel by run {
        val key = "DlnaViewModel"
        // Always builds a new DlnaViewModel, but the store only calls the factory when nothing is
        // stored under the key yet.
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
        // Uses the activity's store, so other users of the same key and activity share this
        // instance; the store is looked up on first access, not at construction.
        val storeProducer = { requireActivity().viewModelStore }
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, storeProducer, factoryProducer)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, storeProducer, factoryProducer)
        }
    }
    private var chooserDialog: AlertDialog? = null
    private val videoViewModel: VideoViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ProgressDialog(requireContext())
    }

    override fun onStart() {
        super.onStart()
        val videoUrl = videoViewModel.liveData.value?.video_url
        // This covers both a missing LiveData value and a missing video_url, and no chooser is
        // built then.
        if (videoUrl == null) {
            dismiss()
            return
        }

        val availableVideoResolutionDefines = VideoResolutionDefine.getAvailableVideoResolutionDefines(videoUrl)

        // A checked index of -1 means no item starts selected.
        chooserDialog = AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(
                Array(availableVideoResolutionDefines.size) {
                    val userVisibleNameRes = availableVideoResolutionDefines[it].userVisibleNameRes
                    getString(userVisibleNameRes)
                }, -1
            ) { di, index ->
                VdsAgent.lambdaOnDialogClick(di, index)
                // The labels were built from this same list, so a click index maps to the matching
                // define.
                val define = availableVideoResolutionDefines[index]

                dlnaViewModel.presenterInfo.value = DlnaResolutionPresenterInfo(
                    SohuDlnaVideoUrlChooseDialogFragment::class.java,
                    getString(define.userVisibleNameRes),
                    define(videoUrl).toString()
                )

                // Closes the chooser first, then the fragment and its progress dialog.
                di.dismiss()
                dismiss()
            }.show()
    }

    override fun onStop() {
        // The chooser is rebuilt in onStart, so it is dropped here to keep it from outliving a
        // stop.
        chooserDialog?.dismiss()
        chooserDialog = null
        super.onStop()
    }
}
