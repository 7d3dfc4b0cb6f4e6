/*
 * Hosts a TalkerTikTokVideoFragment built from the section beans and a target id read from the
 * intent. Once created, it stops the media service through a MediaProvider that ARouter supplies.
 * It implements ResultFinishListener so the fragment side can close it with RESULT_OK.
 */
package com.torleren.ui.talker.tiktok

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.MediaProvider
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.util.kotlin.toArrayList

class TalkerTikTokVideoListActivity : BaseFragmentContentActivity<TalkerTikTokVideoFragment>(), ResultFinishListener {

    private lateinit var list: List<TalkerDetailSectionBean>
    private var targetId: Int = 0

    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setContentLayout() {
        list = intent.getParcelableArrayListExtra("tiktokVideos") ?: emptyList()
        // Falls back to the field's initial value of 0 when the intent carries no targetId.
        targetId = intent.getIntExtra("targetId", targetId)
        super.setContentLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter resolves the path at runtime and the result is cast to MediaProvider, which is
        // asked to stop its media service for this activity.
        val mediaProvider = ARouter.getInstance().build("/media/iProvider").navigation() as MediaProvider
        mediaProvider.stopMediaService(this)
    }

    override fun createFragment(): TalkerTikTokVideoFragment {
        return TalkerTikTokVideoFragment.newInstance(list, targetId)
    }

    companion object {

        /**
         * JvmStatic lets Java callers use TalkerTikTokVideoListActivity.createIntent directly,
         * without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, beans: List<TalkerDetailSectionBean>, targetId: Int): Intent {
            val intent = Intent(context, TalkerTikTokVideoListActivity::class.java)
            intent.putExtra("tiktokVideos", beans.toArrayList())
            intent.putExtra("targetId", targetId)
            return intent
        }

    }
}
