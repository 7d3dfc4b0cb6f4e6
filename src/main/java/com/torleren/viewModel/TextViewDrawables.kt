/*
 * Replaces one compound drawable of a TextView while keeping the other three. Each setter first
 * sizes the new drawable to its intrinsic bounds through applyBounds, because setCompoundDrawables
 * and setCompoundDrawablesRelative use bounds already set on the drawable. Start and end use the
 * relative API from API 17 and fall back to left and right below it. tintCompoundDrawables applies
 * a color to all four drawables, choosing its approach by SDK level.
 */
package com.torleren.viewModel

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import kotlin.ReplaceWith

/**
 * compoundDrawables is ordered left, top, right, bottom, so index 3 is the one replaced here.
 */
fun TextView.setDrawableBottom(drawable: Drawable?) = drawable.applyBounds().run {
  val drawables: Array<out Drawable?> = compoundDrawables
  setCompoundDrawables(drawables[0], drawables[1], drawables[2], this)
}

/**
 * Below API 17 there are no relative getters, so end maps to right regardless of layout direction.
 */
fun TextView.setDrawableEnd(drawable: Drawable?) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
  setDrawableRight(drawable)
} else {
  drawable.applyBounds().run {
    val drawables: Array<out Drawable?> = compoundDrawablesRelative
    setCompoundDrawablesRelative(drawables[0], drawables[1], this, drawables[3])
  }
}

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated(message = "use setDrawableStart insert", replaceWith = ReplaceWith("setDrawableStart(drawable)", "com.torleren.viewModel.setDrawableStart"))
fun TextView.setDrawableLeft(drawable: Drawable?) {
  drawable.applyBounds()
  val compoundDrawables = compoundDrawables
  setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}
@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated(message = "use setDrawableEnd insert", replaceWith = ReplaceWith("setDrawableEnd(drawable)", "com.torleren.viewModel.setDrawableEnd"))
fun TextView.setDrawableRight(drawable: Drawable?)  {
  drawable.applyBounds()
  val compoundDrawables = compoundDrawables
  setCompoundDrawables(compoundDrawables[0],compoundDrawables[1], drawable, compoundDrawables[3])
}

fun TextView.setDrawableStart(drawable: Drawable?) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
  setDrawableLeft(drawable)
} else {
  drawable.applyBounds().run {
    val drawables: Array<out Drawable?> = compoundDrawablesRelative
    setCompoundDrawablesRelative(this, drawables[1], drawables[2], drawables[3])
  }
}

/**
 * Each default reads the current relative drawable, so named arguments replace only the sides
 * passed, e.g. setRelativeDrawables(top = d) keeps start, end and bottom; unlike the single-side
 * setters, no bounds are applied here.
 */
@RequiresApi(17)
fun TextView.setRelativeDrawables(
  start: Drawable? = compoundDrawablesRelative[0],
  top: Drawable? = compoundDrawablesRelative[1],
  end: Drawable? = compoundDrawablesRelative[2],
  bottom: Drawable? = compoundDrawablesRelative[3]
) = setCompoundDrawablesRelative(start, top, end, bottom)


@JvmOverloads
fun TextView.tintCompoundDrawables(@ColorInt tintColor: Int, skipTintList: Boolean = true) = when {
  // From API 24 the tint list is set only when skipTintList is false; with the default true this
  // branch changes nothing.
  Build.VERSION.SDK_INT > Build.VERSION_CODES.M -> if (!skipTintList) {
    setCompoundDrawableTintList(ColorStateList.valueOf(tintColor))
    Unit
  } else Unit
  // On API 17 to 23 each non-null relative drawable is replaced in the array by tintDrawable's
  // result, and the array is passed back so the view shows the tinted drawables; the last branch
  // does the same with absolute drawables.
  Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> compoundDrawablesRelative.run {
    for (i in indices) {
      this[i] = this[i]?.tintDrawable(tintColor)
    }

    setCompoundDrawablesRelative(get(0), get(1), get(2), get(3))
  }
  else -> compoundDrawables.run {
    for (i in indices) {
      this[i] = this[i]?.tintDrawable(tintColor)
    }

    setCompoundDrawables(get(0), get(1), get(2), get(3))
  }
}

fun TextView.setDrawableTop(drawable: Drawable?) = drawable.applyBounds().run {
  val drawables: Array<out Drawable?> = compoundDrawables
  setCompoundDrawables(drawables[0], this, drawables[2], drawables[3])
}

/**
 * Returns the receiver itself, so null stays null and callers can chain; a non-null drawable gets
 * bounds from 0,0 to its intrinsic width and height.
 */
private fun Drawable?.applyBounds(): Drawable? = apply {
  if (this != null) setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}
