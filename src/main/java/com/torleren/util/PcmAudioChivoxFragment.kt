/*
 * Records microphone audio, streams it to a Chivox speech-scoring engine, and relays loudness
 * updates and the final score to a web page over the JS bridge. The engine handle is created in
 * onAttach and deleted in onDestroy, and a handle of 0 means creation failed, which
 * startRecording, stopRecording and onDestroy check. A cvStartRecord call stores the reference
 * text and starts the inherited permission check, whose success path runs startRecording; that
 * opens an engine session and feeds each recorded buffer into it. EngineCallback receives the
 * engine output and sends either a volume progress event or the final result.
 */
package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import com.chivox.AIEngine
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.WebViewJavascriptBridge
import com.torleren.base.app.ServiceLocator
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.util.kotlin.writeBoolean
import com.torleren.util.kotlin.writeDouble
import com.torleren.util.kotlin.writeInt
import com.torleren.util.kotlin.writeString
import java.io.File
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

class PcmAudioChivoxFragment : PcmAudioRecorderFragment() {
    companion object {
        private const val TAG = "KW_PcmAudioChivoxF"

        const val CV_START_RECORD = "cvStartRecord"
        const val CV_STOP_RECORD = "cvStopRecord"
        const val CV_RECORD_PROGRESS = "cvRecordProgress"
        const val CV_START_RECORD_CALLBACK = "cvStartRecordCallBack"
        const val CV_STOP_RECORD_CALLBACK = "cvStopRecordCallBack"

        const val VOLUME = "volume"

        /**
         * bridge 工厂方法。
         *
         * @param hostProvider bridge 宿主
         * @param jsBridge     js bridge
         * @return bridge
         */
        @JvmStatic
        fun createBridge(hostProvider: SupportFragmentManagerProvider, jsBridge: WebViewJavascriptBridge, handlerName: String): BridgeHandler {
            return BaseJsBridgeFragment.createBridge(
                hostProvider,
                jsBridge,
                handlerName,
                PcmAudioChivoxFragment::class.java.name,
                PcmAudioChivoxFragment::class.java
            ) { PcmAudioChivoxFragment() }
        }
    }

    private var jsCallback: CallBackFunction? = null

    /**
     * Native engine handle from aiengine_new; 0 means no engine exists, either before onAttach or
     * because creation failed.
     */
    private var engineHandle: Long = 0L

    private var refText: String? = ""

    private val engineCallback = EngineCallback(this)

    @SuppressLint("MissingPermission")
    override fun startRecording() {
        if (engineHandle == 0L) {
            sendRecordResult(false)
            return
        }
        // Session parameters: mono 16-bit PCM at 16000 Hz, so 16000 × 1 channel × 2 bytes = 32000
        // bytes of audio per second, with sound intensity reporting on so the callback receives
        // volume updates. userId falls back to 0 when there is no user.
        JSONStringer()
            .`object`()
            .writeString("coreProvideType", "cloud")
            .key("app")
            .`object`()
            .writeInt("userId", ServiceLocator.getUserHolder().user?.uid ?: 0)
            .endObject()
            .key("audio").`object`()
            .writeString("audioType", "wav")
            .writeInt("channel", 1)
            .writeInt("sampleBytes", 2)
            .writeInt("sampleRate", 16000)
            .endObject()
            .key("request").`object`()
            .writeString("coreType", "cn.pred.raw")
            .writeString("refText", refText)
            .writeInt("rank", 100)
            .writeInt("attachAudioUrl", 0)
            .endObject()
            .writeInt("soundIntensityEnable", 1)
            .endObject()
            .toString()
            .let {
                // An earlier recorder and its engine session are stopped before the new session
                // starts.
                if (recorder != null) stopRecording()
                val ret = AIEngine.aiengine_start(engineHandle, it, ByteArray(24), engineCallback, requireContext())
                LogDispatcher.info(TAG, "checkPermission: aiengineStart ${ret}")
                // A non-zero return from aiengine_start counts as failure: the page is told
                // isSuccess false and no recorder is created.
                if (ret != 0) {
                    sendRecordResult(false)
                    jsCallback = null
                    return
                }
                // The earlier stop has already cleared recorder, so the stopRecording call inside
                // createRecorder finds no recorder and does not call aiengine_stop on the session
                // just started.
                val pcmAudioRecorder = createRecorder()
                // Each captured buffer is pushed to the engine as it arrives; the engine's replies
                // come back through engineCallback.
                pcmAudioRecorder.recordBytes { bytes, length ->
                    val aiengineFeed = AIEngine.aiengine_feed(engineHandle, bytes, length)
                    LogDispatcher.info(TAG, "checkPermission: aiengineFeed $aiengineFeed")
                }

            }
        sendRecordResult(true)
        jsCallback = null
    }

    /**
     * Reports whether recording started, as {"isSuccess":true} or false, under
     * cvStartRecordCallBack; the base class's permission dialogs also call this with false.
     */
    override fun sendRecordResult(isSuccess: Boolean) {
        val result = JSONStringer().`object`().writeBoolean("isSuccess", isSuccess).endObject().toString()
        safeJsBridgeSend(CV_START_RECORD_CALLBACK, result)
    }

    override fun stopRecording() {
        // The engine session is stopped only while a recorder exists, so stopping when nothing is
        // recording makes no engine call; the base then releases the recorder.
        if (recorder != null && engineHandle!=0L) {
            val aiengineStop = AIEngine.aiengine_stop(engineHandle)
            LogDispatcher.info(TAG, "stopRecord: $aiengineStop")
        }
        super.stopRecording()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Engine profiling output is aimed at a timestamp-named log file under aiEngine in the
        // external cache, or in the internal cache when there is no external one.
        val rootPath = File(context.externalCacheDir ?: context.cacheDir, "aiEngine")
        val logFile = File(rootPath, "${System.currentTimeMillis()}.log")

        JSONStringer()
            .`object`()
            .writeString("appKey", "YOUR_CHIVOX_APP_KEY")
            .writeString("secretKey", "YOUR_CHIVOX_SECRET_KEY")
            .writeString("provision", com.chivox.AIEngineHelper.extractResourceOnce(context, "aiengine.provision", false))
            .key("cloud")
            .`object`()
            .writeString("server", "ws://cloud.chivox.com")
            .writeInt("connectTimeout", 20)
            .writeInt("serverTimeout", 20)
            .endObject()
            .key("prof")
            .`object`()
            .writeInt("enable", 0)
            .writeString("output", logFile.absolutePath)
            .endObject()
            .endObject()
            .toString()
            .also {
                val aieg = AIEngine.aiengine_new(it, context)
                engineHandle = aieg
                if (aieg == 0L) {
                    LogDispatcher.debug(TAG, "new aiengine fail: ")
                } else {
                    LogDispatcher.debug(TAG, "new aiengine success: $aieg")
                }
            }
    }

    /**
     * super.onDestroy runs first, so the base stopRecording, which dispatches to the override
     * here, can stop an active session before the handle is deleted.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (engineHandle != 0L) {
            val aiengineDel = AIEngine.aiengine_delete(engineHandle)
            LogDispatcher.info(TAG, "onDestroy: $aiengineDel")
        }
    }

    override fun dispatchJsCall(handlerName: String, data: String?, callback: CallBackFunction) {
        jsCallback = callback
        when (handlerName) {
            CV_START_RECORD -> {
                if (data == null) return
                // A missing content key gives an empty reference text; unparsable JSON reports
                // failure to the page without asking for permission.
                refText = try {
                    JSONObject(data).optString("content")
                } catch (e: JSONException) {
                    LogDispatcher.warn(TAG, "handler: ", e)
                    sendRecordResult(false)
                    return
                }
                launchPermissionCheck()
            }
            CV_STOP_RECORD -> stopRecording()
            else -> {}
        }
    }

    /**
     * Holds the fragment only weakly, so a callback kept by the native engine does not stop a
     * destroyed fragment from being collected; events that arrive after that are dropped.
     */
    class EngineCallback(jsBridgeFragment: BaseJsBridgeFragment) : AIEngine.aiengine_callback {

        private val fragmentRef: WeakReference<BaseJsBridgeFragment> = WeakReference(jsBridgeFragment)

        override fun run(id: ByteArray?, type: Int, data: ByteArray?, size: Int): Int {
            // Decodes size bytes as text and trims spaces and control characters before parsing.
            val result = String(data!!, 0, size).trim { it <= ' ' }
            val json = JSONObject(result)
            // An object whose only key is sound_intensity is a loudness update, e.g.
            // {"sound_intensity":42.5} becomes {"volume":42.5} under cvRecordProgress; any other
            // object is passed on unchanged as the result under cvStopRecordCallBack.
            if (json.length() == 1 && json.has("sound_intensity")) {
                // 音量响度
                val progress = json.optDouble("sound_intensity")
                val progressJson = JSONStringer().`object`().writeDouble(VOLUME, progress).endObject().toString()
                fragmentRef.get()?.safeJsBridgeSend(CV_RECORD_PROGRESS, progressJson)
            } else {
                fragmentRef.get()?.safeJsBridgeSend(CV_STOP_RECORD_CALLBACK, result)
            }
            return 0
        }
    }
}
