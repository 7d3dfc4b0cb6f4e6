/*
 * Exposes one link-mic engine wrapper to the UI as a Fragment that implements IPolyvLinkMicManager
 * and forwards almost every call to that wrapper. newInstance keeps one holder per activity under
 * a fixed tag and stores the channel id in its arguments. initLinkMic reads that id, sets up the
 * wrapper once and registers eventHandlers with it. Callers add or remove their handlers through
 * the holder, which changes the contents of eventHandlers. onDestroy tears the wrapper down. The
 * public flags and callback only hold UI-side state that other code sets and reads.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.annotation.RequiresPermission
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
import com.easefun.polyv.linkmic.IPolyvLinkMicManager
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.linkmic.PolyvLinkMicEngineConfig
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus
import com.easefun.polyv.thirdpart.blankj.utilcode.util.Utils
import com.torleren.lib_polyvplayer.util.CompositeLinkMicEventHandler
import com.torleren.util.kotlin.getOrAddFragment
import io.reactivex.disposables.Disposable

/**
 * 连麦Holder
 */
@Suppress("LeakingThis")
class PolyvLinkMicWrapperHolder @JvmOverloads constructor(private val linkMicWrapper: PolyvLinkMicWrapper = PolyvLinkMicWrapper.getInstance()) :
    Fragment(), IPolyvLinkMicManager {

    companion object {
        /**
         * Returns the fragment already registered under "linkMicWrapperHolder" or adds one built
         * by the lambda, so the channel id only reaches an instance built here.
         */
        fun newInstance(activity: FragmentActivity, channelId: String? = null): PolyvLinkMicWrapperHolder {
            return activity.supportFragmentManager.getOrAddFragment(
                "linkMicWrapperHolder",
                PolyvLinkMicWrapperHolder::class.java,
                true
            ) {
                PolyvLinkMicWrapperHolder().also {
                    // Reuses any existing arguments Bundle so other entries survive; a null
                    // channelId is stored as a null value under CHANNEL_ID_ARG.
                    it.arguments = (it.arguments ?: Bundle()).also { bundle ->
                        bundle.putString(CHANNEL_ID_ARG, channelId)
                    }
                }
            }
        }

        const val CHANNEL_ID_ARG = "channelId"
    }

    // 连麦是否初始化
    private var initialized = false
    /**
     * The wrapper receives this single object in initLinkMic. Handlers added or removed later
     * change its contents rather than the wrapper's own list, so callers can add handlers before
     * initialization.
     */
    private val eventHandlers = CompositeLinkMicEventHandler()

    /**
     * 若加入了连麦，则为true。否则为false。设置时会回调[joinStatusCallback]
     */
    var joinStatus = false
        set(value) {
            // Stores first, then notifies, so the callback sees the new value; it fires even when
            // the value did not change, and joinStatusLiveData is not updated here.
            field = value
            joinStatusCallback(value)
        }

    /**
     * PPT是否开始播放
     */
    var pptStarted = false

    /**
     * 是否接收音频
     */
    var audience = false

    /**
     * PPT是否可见
     */
    var pptVisible = false

    /**
     * 连麦状态
     */
    var joinStatusLiveData = MutableLiveData(false)

    /**
     * 连麦状态变更回调
     */
    var joinStatusCallback: (Boolean) -> Unit = {}

    @RequiresPermission(anyOf = [Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO])
    fun initLinkMic() {
        // Makes repeated calls no-ops, so the wrapper is set up and eventHandlers registered at
        // most once per holder instance.
        if (initialized) {
            return
        }
        // Yields "" when the argument is absent, and null when the fragment has no arguments at
        // all.
        val channelId = arguments?.getString(CHANNEL_ID_ARG, "")
        linkMicWrapper.init(Utils.getApp())
        linkMicWrapper.intialConfig(channelId)
        // Runs after init and intialConfig, and initialized is set only after all three wrapper
        // calls return.
        linkMicWrapper.addEventHandler(eventHandlers)
        initialized = true
    }

    override fun addEventHandler(handler: PolyvLinkMicAGEventHandler?) {
        // Null handlers are dropped here, while removeEventHandler passes null straight to the
        // composite.
        if (handler != null) {
            eventHandlers.add(handler)
        }
    }

    override fun createRendererView(p0: Context?): SurfaceView? {
        return linkMicWrapper.createRendererView(p0)
    }

    override fun destroy(p0: ViewGroup?) {
        linkMicWrapper.destroy(p0)
    }

    override fun enableLocalVideo(p0: Boolean) {
        linkMicWrapper.enableLocalVideo(p0)
    }

    override fun getLinkMicUid(): String? {
        return linkMicWrapper.linkMicUid
    }

    /**
     * Reads the wrapper's own join state, not the joinStatus property above, so the two can
     * disagree.
     */
    override fun isJoinStatus(): Boolean {
        return linkMicWrapper.isJoinStatus
    }

    override fun joinChannel(p0: String?) {
        linkMicWrapper.joinChannel(p0)
    }

    override fun joinChannel(p0: String?, p1: Int) {
        linkMicWrapper.joinChannel(p0, p1)
    }

    override fun leaveChannel() {
        linkMicWrapper.leaveChannel()
    }

    override fun muteLocalAudio(p0: Boolean): Int {
        return linkMicWrapper.muteLocalAudio(p0)
    }

    override fun muteLocalVideo(p0: Boolean): Int {
        return linkMicWrapper.muteLocalVideo(p0)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Runs on every holder destroy, even when initLinkMic was never called; null means no
            // ViewGroup is handed to the wrapper.
            linkMicWrapper.destroy(null)
        } catch (e: NullPointerException) {
            // 忽略 PolyvLinkMicWrapper.destroy 抛出的空指针
        }
    }

    override fun removeEventHandler(handler: PolyvLinkMicAGEventHandler?) {
        eventHandlers.remove(handler)
    }

    override fun setPPTStatus(p0: Boolean) {
        linkMicWrapper.setPPTStatus(p0)
    }

    override fun setupLocalVideo(
        p0: SurfaceView?,
        p1: Int,
        p2: Int
    ): Int {
        // Before initLinkMic this returns -1 without touching the wrapper; setupRemoteVideo has no
        // such guard.
        return if (initialized) linkMicWrapper.setupLocalVideo(p0, p1, p2) else -1
    }

    override fun setupRemoteVideo(
        p0: SurfaceView?,
        p1: Int,
        p2: Int
    ) {
        linkMicWrapper.setupRemoteVideo(p0, p1, p2)
    }

    override fun switchCamera() {
        // Silently does nothing until initLinkMic has run.
        if (initialized) {
            linkMicWrapper.switchCamera()
        }
    }

    override fun switchRoleToAudience() {
        linkMicWrapper.switchRoleToAudience()
    }

    override fun switchRoleToBroadcaster() {
        linkMicWrapper.switchRoleToBroadcaster()
    }

    fun getEngineConfig(): PolyvLinkMicEngineConfig? {
        return linkMicWrapper.engineConfig
    }

    fun requestLinkStatus(
        callback: PolyvrResponseCallback<PolyvLinkMicJoinStatus>?,
        roomId: String?,
        sessionId: String?,
        getStatus: Boolean
    ): Disposable? {
        // Forwards to the wrapper's getLinkStatus and hands back its Disposable, which the caller
        // disposes when the request is no longer wanted.
        return linkMicWrapper.getLinkStatus(callback, roomId, sessionId, getStatus)
    }
}
