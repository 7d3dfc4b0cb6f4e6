/*
 * Holds the state that every render fragment shares: a play-state LiveData exposed read-only as
 * playState, and a nullable playConfig that starts as null. Each subclass supplies the abstract
 * progress and media controllers.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.widget.MediaController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torleren.base.fragment.BaseFragment

/**
 * 渲染Fragment基类。
 */
abstract class BaseRenderFragment<PlayConfig> : BaseFragment(), RenderHost<PlayConfig> {

    // <editor-fold desc="播放状态控制">
    private val playStateMutable: MutableLiveData<Int> = MutableLiveData<Int>()

    override val playState: LiveData<Int> = playStateMutable

    /**
     * Gives subclasses the writable LiveData behind playState so they can post new state values.
     */
    fun requirePlayStateValue(): MutableLiveData<Int> = playStateMutable
    // </editor-fold>

    // <editor-fold desc="播放进度控制">
    abstract override val progressController: ProgressController
    // </editor-fold>

    // <editor-fold desc="播放配置">
    override var playConfig: PlayConfig? = null
    // </editor-fold>

    // <editor-fold desc="基础播放命令">
    abstract override val mediaController: MediaController.MediaPlayerControl
    // </editor-fold>

}
