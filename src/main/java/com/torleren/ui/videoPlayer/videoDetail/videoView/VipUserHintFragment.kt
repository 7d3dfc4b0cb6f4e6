/*
 * Temporary VIP notice overlay. It inflates its layout and uses postDelayedIfAlive to remove
 * itself through FragmentUtils 5000 ms after its view is created. VideoAccessoryMediaViewFragment
 * adds it for VIP users.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_video.R
import com.torleren.util.kotlin.FragmentUtils

/**
 * VIP用户提示信息
 */
class VipUserHintFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vip_user_hint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //5秒后自动移除自己
        postDelayedIfAlive(Runnable {
            FragmentUtils.removeSelf(this@VipUserHintFragment)
        }, 5000L)
    }
}
