/*
 * Gives link-mic fragments a PolyvLinkMicWrapperHolder taken from their activity in onCreate. The
 * companion lets callers create a holder for a channel and attach a join-status callback before
 * any fragment asks for it.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torleren.base.fragment.BaseFragment

/**
 * @className: com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
 *
 * @description: 连麦控制基类
 *
 */
open class BasePolyvLinkMicFragment : BaseFragment() {
    companion object {
        /**
         * Builds the holder for channelId and sets its join callback. The holder is not returned.
         */
        fun openWrapper(fragmentActivity: FragmentActivity, channelId: String, joinStatusCallback: (Boolean) -> Unit) {
            PolyvLinkMicWrapperHolder.newInstance(fragmentActivity, channelId).also {
                it.joinStatusCallback = joinStatusCallback
            }
        }
    }

    /**
     * Set only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var linkMicWrapper: PolyvLinkMicWrapperHolder
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkMicWrapper = PolyvLinkMicWrapperHolder.newInstance(requireActivity())
    }
}
