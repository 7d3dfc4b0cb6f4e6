/*
 * Binds a main section into the content list and keeps a second adapter host in step with it.
 * bindSection defers to the parent binder and, only when that reports success, pushes the same
 * section into recyclerAdapter, which is also handed to flashHelper.
 */
package com.torleren.v9binding

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.util.recyclerview.FlashAdBinder
import com.torleren.util.recyclerview.RecyclerAdapterHost
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding

/**
 * 快闪section binder
 *
 * 选中section时，同步更新对应的adapter。
 */
abstract class FlashSectionBinder(
    activity: Activity,
    contentView: RecyclerView
) : V9MainSectionAdapter(activity, contentView) {
    private val recyclerAdapter: RecyclerAdapterHost<TypedGridSpanRecyclerViewBinding.TypedLayoutParams<*>> =
        RecyclerAdapterHost<TypedGridSpanRecyclerViewBinding.TypedLayoutParams<*>>(activity, this)

    val flashHelper = FlashAdBinder<MainV9RecommendHeader>(
        activity,
        recyclerAdapter,
        MainV9RecommendHeader::class.java,
        MainV9RecommendHeader::flashesById
    )

    override fun bindSection(
        position: Int,
        section: V9MainSection,
        titleSection: MainV9Title
    ): Boolean {
        val result = super.bindSection(position, section, titleSection)
        // Skipped on a false result, so the host never receives a section the parent binder
        // refused.
        if (result) recyclerAdapter.updateSection(section)
        return result
    }

}
