/*
 * Hosts a TalkerTikTokListFragment built from the section beans passed under the "tiktokVideos"
 * extra.
 */
package com.torleren.ui.talker.tiktok

import android.content.Context
import android.content.Intent
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.util.kotlin.toArrayList

class TalkerTikTokListActivity : BaseFragmentContentActivity<TalkerTikTokListFragment>() {

    private lateinit var list: List<TalkerDetailSectionBean>

    override fun setContentLayout() {
        // Assigned before the super call so the lateinit list is set before createFragment can
        // read it; a missing extra gives an empty list.
        list = intent.getParcelableArrayListExtra("tiktokVideos") ?: emptyList()
        super.setContentLayout()
    }

    override fun createFragment(): TalkerTikTokListFragment {
        return TalkerTikTokListFragment.newInstance(list)
    }

    companion object {

        /**
         * The beans are copied into an ArrayList so they can go in as a parcelable list extra; the
         * talker is stored under "detail".
         */
        fun createIntent(context: Context, beans: List<TalkerDetailSectionBean>, talker: Talker): Intent {
            val intent = Intent(context, TalkerTikTokListActivity::class.java)
            intent.putExtra("tiktokVideos", beans.toArrayList())
            intent.putExtra("detail", talker)
            return intent
        }

    }
}
