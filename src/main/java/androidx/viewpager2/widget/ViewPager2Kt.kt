package androidx.viewpager2.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * 获取内置的 RecyclerView 实例
 */
val ViewPager2.recyclerView: RecyclerView
    get() = mRecyclerView
