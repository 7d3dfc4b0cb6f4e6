/*
 * Lets back presses leave delete mode instead of the screen: onCreate registers a disabled
 * callback bound to this fragment's lifecycle, and setDeleteMode enables it only while delete mode
 * is on.
 */
package com.torleren.ui.offline

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback

/**
 * 带拦截返回键的离线视频列表 - fragment基类
 */
abstract class BaseOnBackPressOfflineVideoListFragment : BaseOfflineVideoListFragment() {

    private lateinit var backPressCallback : OnBackPressedCallback

    /**
     * Must not run before onCreate, or reading the lateinit callback throws.
     */
    override fun setDeleteMode(deleteMode: Boolean) {
        super.setDeleteMode(deleteMode)
        backPressCallback.isEnabled = deleteMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            cancelDeleteMode()
        }
    }
}
