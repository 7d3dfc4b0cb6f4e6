/*
 * Changes an activity's window background to match the selected pager page. Per-position entries
 * are kept in a sparse array, a default covers every other position, and the same listener object
 * can be bound to a ViewPager or a ViewPager2, applying the current page right away on binding.
 */
package com.torleren.ui.main

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * [android.app.Activity]的Window背景样式切换器实现类。
 *
 * 此类可以选择性地设置默认样式，每个Pager Position可以各自设置Window样式，以达标Window背景根据所选页面进行表现。
 *
 * 此类适配[ViewPager]和[ViewPager2]。
 */
class PagerWindowBackgroundDrawableChangeListener private constructor(private val activity: Activity,defaultDrawableInfo: DrawableInfo) :
        ViewPager2.OnPageChangeCallback(), ViewPager.OnPageChangeListener {

    /**
     * Each constructor and put method fills one source: a drawable with id 0, or an id with a null
     * drawable; onPageSelected prefers the drawable when it is non-null.
     */
    data class DrawableInfo(@param:DrawableRes private val drawableRes: Int, private val drawable: Drawable?) {
        fun getDrawableOrNull(): Drawable? = drawable
        fun getDrawableResId(): Int = drawableRes
    }

    private val defaultDrawableInfo: DrawableInfo = defaultDrawableInfo

    constructor(activity: Activity, @DrawableRes defaultDrawableRes: Int) : this(
        activity,
        DrawableInfo(
            defaultDrawableRes,
            null
        )
    )

    constructor(activity: Activity, defaultDrawable: Drawable) : this(
        activity,
        DrawableInfo(
            0,
            defaultDrawable
        )
    )

    /**
     * 存储各Pager Position的Window背景Drawable信息
     */
    private val drawableInfos = SparseArray<DrawableInfo>()

    fun putDrawableRes(position: Int, @DrawableRes drawableRes: Int) {
        drawableInfos.put(position, DrawableInfo(drawableRes, null))
    }

    fun putDrawable(position: Int, drawable: Drawable) {
        drawableInfos.put(position, DrawableInfo(0, drawable))
    }

    fun bindViewPager(pager: ViewPager) {
        pager.addOnPageChangeListener(this)
        // Applies the page already shown, since the listener is called only on later selections.
        onPageSelected(pager.currentItem)
    }

    fun bindViewPager2(viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(this)
        onPageSelected(viewPager2.currentItem)
    }

    override fun onPageSelected(position: Int) {
        super<ViewPager2.OnPageChangeCallback>.onPageSelected(position)
        // Example: after putDrawableRes(1, r), selecting 1 uses r while selecting 0 or 5 falls
        // back to the default.
        val drawableInfo = drawableInfos.get(position) ?: defaultDrawableInfo
        val drawable = drawableInfo.getDrawableOrNull()
        if (drawable != null) {
            activity.window.setBackgroundDrawable(drawable)
        } else {
            activity.window.setBackgroundDrawableResource(drawableInfo.getDrawableResId())
        }
    }
}
