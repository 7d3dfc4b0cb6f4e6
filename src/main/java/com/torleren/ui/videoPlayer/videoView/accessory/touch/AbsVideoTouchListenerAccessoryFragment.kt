/*
 * Base fragment that turns input on the player view into control visibility changes and gesture
 * handling. When its view is created, it stretches itself to fill its parent. It then listens on
 * the renderer fragment's view when there is one, otherwise on its own view. A click toggles the
 * accessory group. Touches go to a TouchGestureListener built from the subclass's touchFunctions,
 * which calls onTouchTriggered back.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityControlGroup

/**
 * @des 视频触摸事件触发手势处理
 *
 */
abstract class AbsVideoTouchListenerAccessoryFragment : BaseAccessoryFragment(), AccessoryProvider {

    lateinit var playerView: View
        private set

    lateinit var touchFunctionLis: TouchGestureListener
        private set

    private val visibilityController = VisibilityControlGroup()

    override val accessory: VisibilityControlGroup
        get() = visibilityController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.updateLayoutParams {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
        // Falls back to this fragment's own view when renderer is not a Fragment or has no view
        // yet.
        playerView = (renderer as? Fragment)?.view ?: view
        playerView.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            if (accessory.isVisible) accessory.hide() else accessory.show()
        }
        touchFunctionLis = TouchGestureListener(
            viewLifecycleOwner, playerView, {
                // The callback checks that this fragment still has a view, so onTouchTriggered
                // never runs after its view is destroyed.
                if (this@AbsVideoTouchListenerAccessoryFragment.view != null) onTouchTriggered()
            }, touchFunctions
        )
        playerView.setOnTouchListener(touchFunctionLis)
    }

    /**
     * 触发点击回调
     */
    abstract fun onTouchTriggered()

    /**
     * This is read once in onViewCreated, so subclasses must be able to supply it by then.
     */
    abstract val touchFunctions: Array<TouchGestureBase>
}
