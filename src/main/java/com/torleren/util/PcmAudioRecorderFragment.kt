/*
 * Base for fragments that record audio once RECORD_AUDIO permission is granted and report back to
 * a web page. launchPermissionCheck starts the request; approval calls the subclass's
 * startRecording, while the refusal paths show dialogs that either retry the check or report
 * failure through sendRecordResult(false). The fragment owns at most one AudioRecorder:
 * createRecorder releases any previous one before making a new one, and stopRecording, which also
 * runs on destroy, releases it and clears the reference.
 */
package com.torleren.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import androidx.activity.result.launch
import androidx.annotation.CallSuper
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.component_base.R
import com.torleren.util.kotlin.DialogHelper
import com.torleren.util.kotlin.registerForPermission

abstract class PcmAudioRecorderFragment : BaseJsBridgeFragment() {
    companion object {
        const val TAG = "KW_PcmAudioRecorderFragment"
    }

    private val permissionLauncher = registerForPermission(
        arrayOf(Manifest.permission.RECORD_AUDIO), onRationale = { requestPermission ->
            activity?.let {
                DialogHelper.showRationale(
                    it,
                    R.string.permissionRationale_launchPermissionChecker, requestPermission
                )
            }
        }, onAgree = {
            startRecording()
        }, onDenied = {
            activity?.let {
                // On a plain denial the dialog offers a retry, which restarts the permission
                // check, or a cancel, which reports failure.
                DialogHelper.showDenied(
                    it,
                    it.getString(R.string.permissionDenied_launchPermissionChecker),
                    DialogInterface.OnClickListener { _, _ -> launchPermissionCheck() },
                    DialogInterface.OnClickListener { _, _ -> sendRecordResult(false) }
                )
            }
        }, onNeverAskAgain = {
            activity?.let {
                // After the user has chosen never to be asked again, the dialog's only action
                // reports failure.
                DialogHelper.showNeverAskAgain(
                    it,
                    R.string.permissionNeverAskAgain_launchPermissionChecker,
                    DialogInterface.OnClickListener { _, _ -> sendRecordResult(false) }
                )
            }
        })

    private var _recorder: AudioRecorder? = null
    val recorder: AudioRecorder?
        get() = _recorder

    fun launchPermissionCheck() {
        permissionLauncher.launch()
    }

    @SuppressLint("MissingPermission")
    abstract fun startRecording()

    abstract fun sendRecordResult(isSuccess: Boolean)

    @CallSuper
    open fun createRecorder(): AudioRecorder {
        // stopRecording is open, so a subclass override runs here too and sees the previous
        // recorder before it is released.
        stopRecording()
        return AudioRecorder().also { _recorder = it }
    }

    /**
     * 停止录制，释放资源
     */
    open fun stopRecording() {
        _recorder?.release()
        _recorder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
    }
}
