/*
 * Inflates one shared two-button layout for cast controls and routes taps on tvChangeDevice to
 * onFirstAction and on tvExit to onSecondAction, so a subclass supplies only those two behaviours.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaPlayingHandleBinding

/**
 * 投屏操作基类
 */
abstract class BaseDlnaPlayingHandleAccessoryFragment : BaseAccessoryFragment() {

    /**
     * Set in onCreateView; subclasses may read it from then on, since reading an uninitialized
     * lateinit throws.
     */
    lateinit var binding: FragmentAccessoryDlnaPlayingHandleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryDlnaPlayingHandleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click is first passed to VdsAgent, then to the subclass hook.
        binding.tvChangeDevice.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onFirstAction()
        }
        binding.tvExit.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onSecondAction()
        }
    }

    /**
     * 第一个按钮被点击
     */
    abstract fun onFirstAction()

    /**
     * 第二个按钮被点击
     */
    abstract fun onSecondAction()

}
