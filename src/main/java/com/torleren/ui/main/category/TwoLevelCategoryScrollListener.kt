/*
 * Slides a category bar and a sub-category panel in and out through translationY as the main list
 * scrolls past anchorPosition. Each view starts hidden, shifted up by its own measured height
 * after its first layout. Translations stay clamped between minus the height (hidden) and 0 (fully
 * shown). Nothing moves while anchorPosition is negative, so the caller must set it.
 */
package com.torleren.ui.main.category

import android.view.View
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 处理二级分类栏跟随滚动
 */
class TwoLevelCategoryScrollListener(
    mainRecyclerView: RecyclerView,
    private val categoryView: View,
    private val subCategoryView: View
) : RecyclerView.OnScrollListener() {

    /**
     * The cast throws if the RecyclerView has no LinearLayoutManager at construction time.
     */
    private val layoutManager =
        mainRecyclerView.layoutManager as LinearLayoutManager

    /**
     * 二级分类栏下面的首个栏目位置
     */
    var anchorPosition = -1

    /**
     * Adds dy / 1.8, so scrolling forward reveals the bar. For example, with height 90 and
     * translation -90, dy 36 gives -70. Int.MAX_VALUE or Int.MIN_VALUE clamps straight to shown or
     * hidden.
     */
    private fun moveCategoryView(dy: Int) {
        val startTranslationY = categoryView.translationY
        val translationY = MathUtils.clamp(
            startTranslationY + dy / 1.8f,
            -categoryView.measuredHeight.toFloat(), 0f
        )
        if (startTranslationY != translationY) {
            categoryView.translationY = translationY
        }
    }

    /**
     * The sign is opposite to moveCategoryView: a positive dy hides the panel and a negative dy
     * reveals it.
     */
    private fun moveSubCategoryView(dy: Int) {
        val startTranslationY = subCategoryView.translationY
        val translationY = MathUtils.clamp(
            startTranslationY - dy / 1.8f,
            -subCategoryView.measuredHeight.toFloat(), 0f
        )
        if (startTranslationY != translationY) {
            subCategoryView.translationY = translationY
        }
    }

    /**
     * Each listener removes itself and runs once, after the first layout, when measuredHeight is
     * known. init already calls this, so another call adds a second one-shot pair.
     */
    fun addLayoutListeners() {
        categoryView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                categoryView.translationY = -categoryView.measuredHeight.toFloat()
            }
        })

        subCategoryView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                subCategoryView.translationY = -subCategoryView.measuredHeight.toFloat()
            }
        })
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (anchorPosition < 0) {
            return
        }

        // A zero dy, which RecyclerView reports after a layout pass, snaps both views. The bar
        // hides while the anchor item or an earlier one is first visible, and otherwise shows. The
        // panel always hides.
        if (dy == 0) {
            moveCategoryView(
                if (layoutManager.findFirstVisibleItemPosition() <= anchorPosition) Int.MIN_VALUE
                else Int.MAX_VALUE
            )
            moveSubCategoryView(Int.MAX_VALUE)
            return
        }
        // afterAnchor needs the first fully visible item at least two past the anchor. For
        // example, anchor 3 needs position 5 or later.
        val afterAnchor = layoutManager.findFirstCompletelyVisibleItemPosition() > anchorPosition + 1
        val beforeAnchor = layoutManager.findFirstVisibleItemPosition() <= anchorPosition

        if (dy > 0 && afterAnchor) {
            moveCategoryView(dy)
        } else if (dy < 0 && beforeAnchor) {
            moveCategoryView(dy)
        }

        // With the bar fully shown and the list scrolling back, the panel is first lifted so at
        // most its height minus the bar height stays hidden. For example, panel 300 and bar 90
        // turn -300 into -210, and the panel then reveals further by the scroll.
        if (categoryView.translationY == 0f && dy < 0) {
            val startTranslationY = subCategoryView.translationY
            val subTranslationY = MathUtils.clamp(
                startTranslationY,
                -subCategoryView.measuredHeight.toFloat() + categoryView.measuredHeight,
                0f
            )

            if (startTranslationY != subTranslationY) {
                subCategoryView.translationY = subTranslationY
            }
            moveSubCategoryView(dy)
        } else if (subCategoryView.translationY + subCategoryView.measuredHeight > 0 && dy > 0 && afterAnchor) {
            moveSubCategoryView(dy)
        } else if (dy < 0 && beforeAnchor) {
            // Passing -dy with a negative dy gives a positive step, which hides the panel near the
            // anchor.
            moveSubCategoryView(-dy)
        }
    }

    init {
        addLayoutListeners()
    }
}
