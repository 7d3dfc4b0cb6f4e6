package com.torleren.util.recyclerview

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.bean.main.V9MainSection
import kotlinx.coroutines.launch

/** Shows the ad of a section of [host]'s list after that section's items, once the ad has loaded. */
class RecyclerAdapterHost<LP : AbsLpAdapter.DefaultLayoutParams>(
    private val context: Activity,
    private val host: AbsLpAdapter<LP>
) : BannerRenderer(context, host) {

    fun updateSection(section: V9MainSection) = loadAdAfter(section.ad_id, section.data)

    fun updateSection(adId: String?, section: ThumbSpeechSection) {
        if (section.adShow) loadAdAfter(adId, section.data)
    }

    fun bindAd(adId: String?, title: CourseTitle) {
        if (title.adShow) loadAdAfter(adId, title.data)
    }

    private fun loadAdAfter(adId: String?, sectionItems: List<Any>) {
        if (sectionItems.isEmpty()) return
        val owner = context as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            AdLoaderHelper(context, this@RecyclerAdapterHost).load({ host.itemsView.indexOfLast { it in sectionItems } + 1 }, adId)
        }
    }
}
