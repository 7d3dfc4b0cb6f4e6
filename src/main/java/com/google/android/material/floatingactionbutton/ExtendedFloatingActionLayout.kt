package com.google.android.material.floatingactionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The app's own layout beside the library's extended floating action button, placed in the
 * library's package so that the layouts and the view-binding classes can name it; its callers use
 * it only as a container of the counts it frames.
 */
open class ExtendedFloatingActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
