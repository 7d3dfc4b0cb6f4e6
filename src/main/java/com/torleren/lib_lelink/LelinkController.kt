/*
 * Wraps the LelinkSourceSDK singleton for binding, browsing, connecting and playback control,
 * converting SDK results to bean types. Concurrent binds share one bindSdk call through a callback
 * queue, and the connected flag lets later binds succeed at once until unbind clears it. The
 * player is built lazily over the same SDK instance on first access.
 */
package com.torleren.lib_lelink

import android.content.Context
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.torleren.bean.LelinkPlayerInfo
import com.torleren.bean.LelinkServiceInfo
import java.util.LinkedList

/**
 * 乐播SDK控制器。
 */
open class LelinkController {

    /**
     * Set from the bind result and cleared by unbind; while true, bind calls back true without
     * contacting the SDK.
     */
    private var connected: Boolean = false
    private val sdk = LelinkSourceSDK.getInstance()
    private val playerLazyInit = lazy { LelinkPlayer(sdk) }

    /**
     * 投影播放控制器
     */
    val player: LelinkPlayer by playerLazyInit

    /**
     * Callbacks of binds waiting on the one bindSdk call in flight; touched only while
     * synchronized on this list.
     */
    private val pendingBindCallbacks: LinkedList<(Boolean) -> Unit> = LinkedList()

    /**
     * The result is stored before any callback runs, so a bind arriving during the drain sees it.
     * Only the callbacks waiting when the result comes get it: the queue is emptied first, so after
     * a failure a bind made from a callback calls bindSdk again and waits for its own result.
     */
    private fun onBindResult(success: Boolean) {
        connected = success
        synchronized(pendingBindCallbacks) {
            val waiting = LinkedList(pendingBindCallbacks).also { pendingBindCallbacks.clear() }
            do {
                // push adds at the head and poll takes from the head, so the most recent caller is
                // answered first: with binds A then B, B runs before A.
                val p = waiting.poll() ?: break
                p(success)
            } while (true)
        }
    }

    fun increaseVolume() = sdk.addVolume()

    fun connect(
        info: LelinkServiceInfo,
        listener: IConnectListener
    ) {
        // The listener is set before connect so the events of this connection reach it.
        sdk.setConnectListener(listener)
        sdk.connect(info.lelink)
    }
    
    fun disconnect(info: LelinkServiceInfo) {
        sdk.disConnect(info.lelink)
    }

    fun getConnectedServices(): List<LelinkServiceInfo> = sdk.connectInfos.map { LelinkServiceInfo(it) }

    fun bind(context: Context, appId: String, appSecret: String, callback: (success: Boolean) -> Unit) {
        if (connected) {
            callback(true)
            return
        }
        synchronized(pendingBindCallbacks) {
            pendingBindCallbacks.push(callback)
            // Only the caller that made the queue non-empty starts bindSdk; every other caller
            // just waits for that result.
            if (pendingBindCallbacks.size != 1) return
        }
        sdk.bindSdk(context, appId, appSecret) { success -> onBindResult(success) }
    }

    fun pausePlayback() = sdk.pause()
    fun resumePlayback() = sdk.resume()
    /**
     * Converts milliseconds to whole seconds for the SDK call; integer division truncates, so 1500
     * ms seeks to 1 and 999 ms to 0.
     */
    fun seekTo(positionMs: Int) = sdk.seekTo(positionMs / 1000)

    private fun dispatchBrowseResult(
        listener: (Boolean, List<LelinkServiceInfo>) -> Unit,
        browseResultCode: Int,
        list: List<com.hpplay.sdk.source.browse.api.LelinkServiceInfo>
    ) {
        // 结果码为 1 时视为搜索成功
        listener(browseResultCode == 1,
            list.map { info -> LelinkServiceInfo(info) })
    }

    fun setBrowseListener(listener: ((success: Boolean, list: List<LelinkServiceInfo>) -> Unit)?) {
        // Passing null clears the SDK browse listener; otherwise each result is mapped to beans
        // plus a success flag.
        if (listener != null) {
            sdk.setBrowseResultListener { browseResultCode, list ->
                dispatchBrowseResult(listener, browseResultCode, list)
            }
        } else {
            sdk.setBrowseResultListener(null)
        }
    }

    fun setPlayListener(listener: LelinkPlayListener?) {
        if (listener != null) {
            // Each non-null listener gets a new adapter; null clears the SDK play listener.
            sdk.setPlayListener(PlayerListenerAdapter(listener))
        } else {
            sdk.setPlayListener(null)
        }
    }

    fun startBrowsing() = sdk.startBrowse()

    fun startPlay(info: LelinkPlayerInfo) = sdk.startPlayMedia(info.lelinkPlayerInfo)

    fun stopBrowsing() = sdk.stopBrowse()

    fun stopPlayback() = sdk.stopPlay()

    fun decreaseVolume() = sdk.subVolume()

    fun unbind() {
        sdk.unBindSdk()
        connected = false
    }
}
