/*
 * Runs a subclass's one-time setup when lazyInit fires, checking resumed state, view presence and
 * the subclass's initialized flag before scheduling the setup.
 */
package com.torleren.base.fragment

import android.os.Build
import android.view.Choreographer

/**
 * 二次确认后的懒初始化接口。
 * 仅当仍处于resumed状态、视图存在且尚未初始化时，才执行[onLazyInit]，避免反复懒初始化。
 */
abstract class BaseDoubleCheckLazyInitFragment : BaseLazyInitFragment() {

    /**
     * 懒加载
     */
    abstract fun onLazyInit()

    /**
     * 是否已经初始化。
     */
    abstract fun isLazyInitialized(): Boolean

    final override fun lazyInit() {
        // 未恢复、没有视图或已初始化过，不再重复。
        if (!isResumed || view == null || isLazyInitialized()) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            postDelayedIfAlive({ onLazyInit() }, 30)
        } else {
            Choreographer.getInstance().postFrameCallback {
                // On newer platforms the same three checks run again when the frame callback
                // fires, because the fragment may pause or lose its view before the next frame.
                if (isResumed && view != null && !isLazyInitialized()) onLazyInit()
            }
        }
    }

}
