package com.google.android.material.appbar

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Lets [refresh] start a pull only while this bar is fully expanded, so a pull inside the
 * collapsing header scrolls it instead of refreshing.
 */
fun AppBarLayout.syncRefreshEnabled(refresh: SwipeRefreshLayout) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset -> refresh.isEnabled = offset == 0 })
}
