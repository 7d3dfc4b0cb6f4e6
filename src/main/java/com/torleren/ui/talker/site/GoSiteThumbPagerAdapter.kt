/*
 * Turns a given RecyclerView into a horizontal, one-card-at-a-time pager of section cards sized by
 * screenProportion. The init block configures the view and registers a SiteIndexBinder whose
 * clicks are forwarded to two abstract callbacks, so callers must subclass the adapter.
 * showSections replaces the shown content with a capped slice of a list.
 */
package com.torleren.ui.talker.site

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.SiteIndexBinder
import com.torleren.util.recyclerview.BaseMultiTypeAdapter
import com.torleren.widget.ParentTouchListener

abstract class GoSiteThumbPagerAdapter(context: Context, contentView: RecyclerView, private val screenProportion: Float) : BaseMultiTypeAdapter(contentView) {

    init {

        // Replaces whatever layout manager the view had; GoSiteIndexActivity later casts it back
        // to LinearLayoutManager.
        contentView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Makes each fling settle on a single card.
        PagerSnapHelper().attachToRecyclerView(contentView)

        contentView.setOnTouchListener(ParentTouchListener())

        adapter.register(ThumbSpeechSectionBean::class.java, object : SiteIndexBinder(screenProportion) {
            override fun onDomainClick(domain: MainRecommendDomain) {
                this@GoSiteThumbPagerAdapter.onDomainClick(domain)
            }

            override fun accept(bean: ThumbSpeechSectionBean) {
                this@GoSiteThumbPagerAdapter.onSectionClick(bean)
            }
        })
    }

    // Shows at most the first five sections
    fun showSections(list: List<ThumbSpeechSectionBean>) {
        // Clearing first means repeated calls replace the content instead of appending to it.
        clear()
        // Eight sections give subList(0, 5), three give subList(0, 3), and an empty list gives an
        // empty slice.
        addListItems(list = list.subList(0, minOf(list.size, 5)))
        adapter.notifyDataSetChanged()
    }
    abstract fun onSectionClick(bean: ThumbSpeechSectionBean)
    abstract fun onDomainClick(domain: MainRecommendDomain)
}
