/*
 * Records AMR audio when a JS bridge asks for it. A startRecord call first requests RECORD_AUDIO
 * permission. Once the permission is granted, a new recorder writes to a fresh cache file, and the
 * outcome goes back to the bridge as "true" or "false". A stopRecord call releases the recorder
 * and sends no reply. The callback from the most recent bridge call is held until the start
 * attempt is reported, and the recorder is also released on destroy.
 */
package com.torleren.util

import android.Manifest
import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.component_base.R
import com.torleren.util.kotlin.DialogHelper
import com.torleren.util.kotlin.registerForPermission
import java.io.File

open class AudioRecorderFragment : BaseJsBridgeFragment() {

    var recorder: AmrAudioRecorder? = null

    //针对回调事件的回调函数
    private var jsCallback: CallBackFunction? = null

    private val permissionLauncher: ActivityResultLauncher<Unit>

    /**
     * Releases any current recorder first so that only one is held at a time. Files are named by
     * uptime in milliseconds and go in the external cache directory, or in the internal cache when
     * the external one is null.
     */
    private fun createRecorder(): AmrAudioRecorder {
        releaseRecorder()
        return AmrAudioRecorder(File(requireContext().let { it.externalCacheDir ?: it.cacheDir },
            "${SystemClock.uptimeMillis()}.amr"
        ).absolutePath).also { recorder = it }
    }

    private fun invokeCallback(result: String) {
        jsCallback?.onCallBack(result)
    }

    private fun launchPermissionRequest() {
        permissionLauncher.launch()
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }

    /**
     * Every call replaces the stored callback; method names other than the two constants do
     * nothing further.
     */
    override fun dispatchJsCall(method: String, data: String?, callback: CallBackFunction) {
        jsCallback = callback
        when (method) {
            START_RECORD_METHOD -> launchPermissionRequest()
            STOP_RECORD_METHOD -> releaseRecorder()
        }
    }

    @SuppressLint("MissingPermission")
    fun startRecording() {
        // The reply depends on whether the recorder started. Clearing jsCallback afterwards means
        // only one reply is sent for each start.
        if (createRecorder().start()) {
            jsCallback?.onCallBack("true")
        } else {
            invokeCallback("false")
        }
        jsCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseRecorder()
    }

    init {
        // On denial, a dialog lets the user request again or reply "false"; never-ask-again
        // replies "false" from its dialog button. When activity is null, no dialog is shown and no
        // reply is sent.
        permissionLauncher = registerForPermission(arrayOf(Manifest.permission.RECORD_AUDIO),
            onRationale = { activity?.let { activity -> DialogHelper.showRationale(activity, R.string.permissionRationale_launchPermissionChecker, it) } },
            onAgree = { startRecording() },
            onDenied = {
                activity?.let { activity ->
                    DialogHelper.showDenied(activity, activity.getString(R.string.permissionDenied_launchPermissionChecker), { _, _ ->
                        launchPermissionRequest()
                    }, { _, _ ->
                        invokeCallback("false")
                    })
                }
            },
            onNeverAskAgain = {
                activity?.let { activity ->
                    DialogHelper.showNeverAskAgain(activity, R.string.permissionNeverAskAgain_launchPermissionChecker) { _, _ ->
                        invokeCallback("false")
                    }
                }
            })
    }

    companion object {
        const val BRIDGE_NAME = "KW_VoiceRecorderFragment"
        const val START_RECORD_METHOD = "startRecord"
        const val STOP_RECORD_METHOD = "stopRecord"
    }
}
