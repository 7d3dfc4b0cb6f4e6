package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet

/**
 * The app's own CollapsingToolbarLayout, placed in the library's package so that the layouts and
 * the view-binding classes can name it; no caller uses more than the library class offers.
 */
open class FixCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr)
