/*
 * Records PCM audio from the microphone with one AudioRecord sized to the minimum buffer for the
 * given format. recordShorts or recordBytes start recording and loop on AppCoroutineScope, reading
 * into one reused buffer. Each read goes to the callback and then, if volumeCallback is set, a
 * decibel level is computed from the same samples. The loop runs only while the recorder reports
 * RECORDING, so release(), which stops the recorder, ends it. config describes the buffer size,
 * sample rate, channel count and bits per sample.
 */
package com.torleren.util

import android.Manifest
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.annotation.RequiresPermission
import androidx.annotation.WorkerThread
import com.torleren.util.kotlin.coroutines.AppCoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.log10

/**
 * 复用audioRecord且总是读取到合适的大小
 *
 * @param sampleRateInHz the sample rate expressed in Hertz.
 * @param channelConfig describes the configuration of the audio channels.
 * @param audioFormat the format in which the audio data is represented.
 */
class AudioRecorder(
    sampleRateInHz: Int = 16000,
    channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
    audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT
) {
    private val tag = "KW_PcmAudioRecord"
    /**
     * This size is in bytes. The same number sets the AudioRecord buffer and the length of each
     * read array, so recordShorts asks for up to this many shorts per read.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
    private val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig,  audioFormat, bufferSize)
    /**
     * Built on first access without locking, so an unsupported encoding throws only then, not at
     * construction. The channel count is the number of set bits in channelConfig, so a mask with
     * one bit set gives 1.
     */
    val config: AudioConfig by lazy(LazyThreadSafetyMode.NONE) {
        AudioConfig(
            bufferSize,
            sampleRateInHz,
            channelConfig.countOneBits().toByte(),
            when (audioFormat) {
                AudioFormat.ENCODING_PCM_8BIT -> 8
                AudioFormat.ENCODING_PCM_16BIT -> 16
                AudioFormat.ENCODING_PCM_FLOAT -> 32
                else -> throw IllegalArgumentException("audioFormat $audioFormat must be ENCODING_PCM_8BIT or ENCODING_PCM_16BIT or ENCODING_PCM_FLOAT.")
            }.toByte(),
        )
    }

    /**
     * 分贝值采集
     */
    var volumeCallback: ((Double) -> Unit)? = null

    /**
     * 处理byte[]
     */
    private fun processBytes(data: ByteArray, read: Int) {
        // Without a listener, no level is computed.
        val volumeCallback = volumeCallback ?: return
        var index = 0
        var v: Long = 0
        while (index < read) {
            // The left index is read before index++ runs, so both operands are the same sample.
            // The product is an Int summed into a Long.
            v += data[index] * data[index++]
        }
        // This is the mean square in decibels. Samples 3 and -4 give (9+16)/2 = 12.5, about 10.97
        // dB; all-zero samples give negative infinity, and a read of 0 gives NaN.
        val db = 10 * log10(v / read.toDouble())
        LogDispatcher.debug(tag, "分贝值:$db")
        volumeCallback(db)
    }

    /**
     * 处理short[]
     */
    private fun processShorts(data: ShortArray, read: Int) {
        val volumeCallback = volumeCallback ?: return
        var index = 0
        var v: Long = 0
        while (index < read) {
            // Each Short product fits in an Int, since the largest square is 2^30, for -32768.
            v += data[index] * data[index++]
        }
        val db = 10 * log10(v / read.toDouble())
        LogDispatcher.debug(tag, "分贝值:$db")
        volumeCallback(db)
    }

    /**
     * 录制数据
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    fun recordShorts(
        /**
         * shorts, 读取到的长度
         */
        @WorkerThread
        callback: (ShortArray, Int) -> Unit
    ) {
        AppCoroutineScope.launch {
            // Recording starts inside the coroutine, so the loop's state check sees RECORDING only
            // after this call.
            recorder.startRecording()
            val data = ShortArray(bufferSize)
            while (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val read = recorder.read(data, 0, data.size)
                // The state is checked again after the blocking read, so data read while release()
                // stops the recorder is not delivered.
                if (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) { //确保状态是允许
                    // The same array is reused on the next read. Only the first read entries are
                    // valid, and the callback must copy them to keep them.
                    callback(data, read)
                    processShorts(data, read)
                }
            }
        }
    }

    /**
     * 录制数据
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    fun recordBytes(
        /**
         * bytes, 读取到的长度
         */
        @WorkerThread
        callback: (ByteArray, Int) -> Unit
    ) {
        AppCoroutineScope.launch {
            recorder.startRecording()
            val data = ByteArray(bufferSize)
            while (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val read = recorder.read(data, 0, data.size)
                if (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) { //确保状态是允许
                    callback(data, read)
                    processBytes(data, read)
                }
            }
        }
    }

    /**
     * Stops recording and releases the native AudioRecord resources.
     */
    fun release() {
        // Stopping moves the state out of RECORDING, which ends any record loop after its current
        // read. After release, the recorder cannot be used again.
        recorder.stop()
        recorder.release()
    }
}
