package com.torleren.ui.main.thumbs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.util.recyclerview.FlashAdBinder
import com.torleren.util.recyclerview.RecyclerAdapterHost
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding

abstract class ThumbSpeechBaseBinder(activity: Activity, contentView: RecyclerView) : ThumbSpeechAdapter(activity, contentView) {

    /**
     * Second adapter host; flashHolder binds the flash items of ThumbSpeechHeader through it.
     */
    private val adapterHost = RecyclerAdapterHost<TypedGridSpanRecyclerViewBinding.TypedLayoutParams<*>>(activity, this)

    /**
     * 头部Flash广告位
     */
    val flashHolder = FlashAdBinder(activity, adapterHost, ThumbSpeechHeader::class.java, ThumbSpeechHeader::flash)

    /**
     * The base adapter adds the section first, then adapterHost updates the same section keyed by
     * ad_id, so both hosts stay in step.
     */
    override fun addSection(ad: ThumbSpeechBean, section: ThumbSpeechSection) {
        super.addSection(ad, section)
        //更新
        adapterHost.updateSection(ad.ad_id, section)
    }

}
