package com.torleren.widget

import android.content.Context
import android.util.AttributeSet

/** The app's toggle button in layouts. */
class ToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.ToggleButton(context, attrs)
