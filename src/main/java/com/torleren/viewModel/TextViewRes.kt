/*
 * Resource-id versions of the drawable and padding setters: each resolves the id through
 * getDrawableById or getDimensionPixelSizeById and passes the result on, so drawables are still
 * sized by the drawable setters.
 */
package com.torleren.viewModel

import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

fun TextView.setDrawableBottomRes(@DrawableRes id: Int) = setDrawableBottom(getDrawableById(id))

fun TextView.setDrawableEndRes(@DrawableRes id: Int) = setDrawableEnd(getDrawableById(id))

fun TextView.setDrawablePaddingRes(@DimenRes id: Int) = setCompoundDrawablePadding(getDimensionPixelSizeById(id))

fun TextView.setDrawableStartRes(@DrawableRes id: Int) = setDrawableStart(getDrawableById(id))

fun TextView.setDrawableTopRes(@DrawableRes id: Int) = setDrawableTop(getDrawableById(id))
