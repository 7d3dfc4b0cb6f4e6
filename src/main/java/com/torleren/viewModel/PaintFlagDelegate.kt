/*
 * Exposes one paint flag of a TextView as a Boolean property: reading tests paintFlags through
 * hasAllFlags, and writing sets or clears the flag and then invalidates the view so it redraws
 * with the new paint.
 */
package com.torleren.viewModel

import android.widget.TextView
import com.torleren.util.kotlin.hasAllFlags
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Paint flag util.
 */
internal class PaintFlagDelegate constructor(private val flag: Int) : ReadWriteProperty<TextView, Boolean> {
  override fun getValue(thisRef: TextView, property: KProperty<*>): Boolean {
    return thisRef.paintFlags.hasAllFlags(flag)
  }

  override fun setValue(thisRef: TextView, property: KProperty<*>, value: Boolean) {
    thisRef.paintFlags = if (value) thisRef.paintFlags or flag else thisRef.paintFlags and flag.inv()
    thisRef.invalidate()
  }
}
