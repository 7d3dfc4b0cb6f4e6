/*
 * Extension properties that read and write one margin of a View through its layout params, plus a
 * helper that edits params in place and re-applies them. Getters fall back to logging an error and
 * returning 0, and setters to logging only, when the params hold no margins. The setters change
 * the params object without requesting a layout, so a caller can make the change inside
 * updateLayoutParams and return true.
 */
@file:JvmName("ViewLayoutSetterKt")

package com.torleren.viewModel

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.torleren.util.LogDispatcher

private const val TAG = "KW_ViewLayoutSetter"

@get:Px
@setparam:Px
var View.marginBottom: Int
    get() {
        // A 0 result can mean either a real zero margin or params without margins, which only the
        // logged error tells apart.
        return when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> layoutParams.bottomMargin
            is ConstraintLayout.LayoutParams -> layoutParams.bottomMargin
            else -> {
                LogDispatcher.error(TAG, "marginBottom: unknown layoutParams type: ${layoutParams.javaClass}")
                0
            }
        }
    }
    set(value) {
        when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // setMargins takes all four sides, so the other three are read back and passed
                // unchanged; bottom 24 on margins 8,4,8,0 gives 8,4,8,24.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, value)
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.bottomMargin = value
            }
            else -> LogDispatcher.error(TAG, "marginBottom: unknown layoutParams type: ${layoutParams.javaClass}")
        }
    }

@get:Px
@setparam:Px
var View.marginEnd: Int
    get() {
        // MarginLayoutParamsCompat picks the end margin suited to the running API level, falling
        // back to the right margin where relative margins do not exist.
        return when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> MarginLayoutParamsCompat.getMarginEnd(layoutParams)
            else -> {
                LogDispatcher.error(TAG, "marginEnd: unknown layoutParams type: ${layoutParams.javaClass}")
                0
            }
        }

    }
    set(value) {
        when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, value, layoutParams.bottomMargin)
                // Relative margins exist only from API 17; when the params already use them,
                // marginEnd is written too so it agrees with the right margin just set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && layoutParams.isMarginRelative) {
                    layoutParams.marginEnd = value
                }
            }
            else -> LogDispatcher.error(TAG, "marginEnd: unknown layoutParams type: ${layoutParams.javaClass}")
        }
    }

@get:Px
@setparam:Px
var View.marginStart: Int
    get() {
        return when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> MarginLayoutParamsCompat.getMarginStart(layoutParams)
            else -> {
                LogDispatcher.error(TAG, "marginStart: unknown layoutParams type: ${layoutParams.javaClass}")
                0
            }
        }
    }
    set(value) {
        when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                layoutParams.setMargins(value, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
                // As in marginEnd, start is written as the left margin and also as marginStart
                // where relative margins are in use.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && layoutParams.isMarginRelative) {
                    layoutParams.marginStart = value
                }
            }
            else -> LogDispatcher.error(TAG, "marginStart: unknown layoutParams type: ${layoutParams.javaClass}")
        }
    }

@get:Px
@setparam:Px
var View.marginTop: Int
    get() {
        return when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> layoutParams.topMargin
            is ConstraintLayout.LayoutParams -> layoutParams.topMargin
            else -> {
                LogDispatcher.error(TAG, "marginTop: unknown layoutParams type: ${layoutParams.javaClass}")
                0
            }
        }
    }
    set(value) {
        when (val layoutParams = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                layoutParams.setMargins(layoutParams.leftMargin, value, layoutParams.rightMargin, layoutParams.bottomMargin)
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.topMargin = value
            }
            else -> LogDispatcher.error(TAG, "marginTop: unknown layoutParams type: ${layoutParams.javaClass}")
        }
    }


/**
 * The current params must already be an Lp or the cast throws; the block edits them in place and
 * returns whether anything changed, and false skips the reassignment.
 */
inline fun <reified Lp : ViewGroup.LayoutParams> View.updateLayoutParams(block: Lp.() -> Boolean) {
    if (block(layoutParams as Lp)) {
        // reassign so the view requests a new layout
        layoutParams = layoutParams
    }
}
