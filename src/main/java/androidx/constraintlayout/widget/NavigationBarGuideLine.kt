package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets

/**
 * A guideline kept clear of the navigation bar: a horizontal one placed from the bottom has the
 * bar's height added to its offset.
 */
class NavigationBarGuideLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Guideline(context, attrs) {

    private var applied = 0

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val params = layoutParams as? ConstraintLayout.LayoutParams
        if (params != null && params.orientation == ConstraintLayout.LayoutParams.HORIZONTAL && params.guideEnd >= 0) {
            @Suppress("DEPRECATION")
            val bar = insets.systemWindowInsetBottom
            setGuidelineEnd(params.guideEnd - applied + bar)
            applied = bar
        }
        return insets
    }
}
