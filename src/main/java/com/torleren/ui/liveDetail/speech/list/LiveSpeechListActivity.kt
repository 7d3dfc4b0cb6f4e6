/*
 * Hosts LiveSpeechListFragment in a fragment-content activity, reachable through the ARouter path
 * /speech/speechList.
 */
package com.torleren.ui.liveDetail.speech.list

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 开讲论坛Activity
 */
@Route(path = "/speech/speechList")
class LiveSpeechListActivity : BaseFragmentContentActivity<LiveSpeechListFragment>() {

    override fun createFragment(): LiveSpeechListFragment = LiveSpeechListFragment()

}
