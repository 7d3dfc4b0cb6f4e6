package com.torleren.ui.videoPlayer.liveDetail.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torleren.base.fragment.BaseFragment

/**
 * 同传: the live's simultaneous-interpretation channel for its Akkadu room. The interpretation and
 * the original sound take turns: the translation plays while the player is muted, and muting follows
 * the player's state while [isSyncWithPlayer].
 */
open class LiveAkkaduFragment : BaseFragment() {

    /** The Akkadu room of the live (empty: none). */
    var akkaduRoom: String = ""

    /** Whether muting follows the player's state. */
    var isSyncWithPlayer = true

    /** Whether the interpretation is heard in place of the original sound. */
    var isTranslating = false
        private set

    /** Whether the interpretation is silent. */
    var isMuted = true
        private set

    fun switchToTranslation() {
        isTranslating = true
        unmute()
    }

    fun switchToOriginal() {
        isTranslating = false
        mute()
    }

    open fun mute() {
        isMuted = true
    }

    open fun unmute() {
        isMuted = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
