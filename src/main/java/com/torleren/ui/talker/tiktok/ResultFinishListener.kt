package com.torleren.ui.talker.tiktok

/**
 * 结束页面同时设置 resultCode 为 [android.app.Activity.RESULT_OK]。
 */
interface ResultFinishListener {
    /**
     * TalkerTikTokVideoListActivity implements this for its hosted content.
     */
    fun finishWithResult()
}
