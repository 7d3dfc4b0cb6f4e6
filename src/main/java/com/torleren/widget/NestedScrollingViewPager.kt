package com.torleren.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

/** A view pager inside a nested-scrolling parent: its pages' nested scrolls reach that parent. */
class NestedScrollingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        ViewCompat.setNestedScrollingEnabled(this, true)
    }
}
