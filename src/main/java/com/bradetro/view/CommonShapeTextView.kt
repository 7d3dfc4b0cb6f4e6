package com.bradetro.view

import android.content.Context
import android.util.AttributeSet

/** AppCompatTextView with the rounded, stroked, pressable background that [ShapeHelper] draws from its cs_ attributes. */
open class CommonShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    val shapeHelper = ShapeHelper(this, context, attrs, defStyleAttr)

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Called by the super constructor too, before the helper exists.
        @Suppress("SENSELESS_COMPARISON")
        if (shapeHelper != null) shapeHelper.updateState()
    }
}
