/*
 * Turns a RecyclerView into a vertical list of SimpleVideoInfo rows that can also host an ad, and
 * routes row taps to an abstract onVideoClick. The constructor sets the layout manager and
 * registers a SearchVideoBinder that delegates clicks to this controller. refreshVideos hands the
 * videos to addListItems and redraws the whole list.
 */
package com.torleren.ui.my

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.util.recyclerview.AdLoaderHelper
import com.torleren.util.recyclerview.BannerRenderer
import com.torleren.util.recyclerview.BaseMultiTypeAdapter

abstract class VideoListController(context: Activity, contentView: RecyclerView) :
    BaseMultiTypeAdapter(contentView) {

    private val videoAdapter = BannerRenderer(context, this)

    private val adLoader = AdLoaderHelper(context, videoAdapter)

    init {
        contentView.layoutManager = LinearLayoutManager(context)

        adapter.register(SimpleVideoInfo::class.java, object : SearchVideoBinder() {
            override fun onVideoClick(item: SimpleVideoInfo) {
                this@VideoListController.onVideoClick(item)
            }
        })
    }

    fun refreshVideos(videos: List<SimpleVideoInfo>) {
        addListItems(list = videos)
        adapter.notifyDataSetChanged()
    }

    suspend fun loadAd(adId: String?) {
        // A null id, or one that fails isAdIdAvailable, skips loading silently. Otherwise the
        // helper gets a lambda that always returns 0, along with the id.
        if (adId != null && adId.isAdIdAvailable) {
            adLoader.load({ 0 }, adId)
        }
    }

    abstract fun onVideoClick(item: SimpleVideoInfo)
}
