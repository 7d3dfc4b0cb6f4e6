package com.google.android.material.appbar

/**
 * Hands on how far [collapsingToolbar] has collapsed, from 0 (open) to 1 (collapsed to its
 * minimum height), as its bar scrolls.
 */
abstract class CollapseFractionListener(private val collapsingToolbar: CollapsingToolbarLayout) : AppBarLayout.OnOffsetChangedListener {

    /** The last fraction handed on. */
    var fraction = 0f
        private set

    abstract fun onCollapseFraction(f: Float)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = collapsingToolbar.height - collapsingToolbar.minimumHeight
        fraction = if (range <= 0) 0f else (-verticalOffset.toFloat() / range).coerceIn(0f, 1f)
        onCollapseFraction(fraction)
    }
}
