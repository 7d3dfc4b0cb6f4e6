package com.torleren.util

import android.Manifest
import android.media.MediaRecorder
import androidx.annotation.RequiresPermission

/**
 * Records the microphone to an AMR file at [path], for [AudioRecorderFragment].
 */
class AmrAudioRecorder(private val path: String) {

    private var recorder: MediaRecorder? = null

    /** Starts recording; false when the recorder can't be prepared or started. */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    fun start(): Boolean {
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder().also { recorder = it }
        return try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setOutputFile(path)
            recorder.prepare()
            recorder.start()
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Stops recording, if it started, and frees the recorder. */
    fun release() {
        recorder?.run {
            // stop() throws when recording never started or recorded nothing.
            try {
                stop()
            } catch (e: RuntimeException) {
            }
            release()
        }
        recorder = null
    }
}
