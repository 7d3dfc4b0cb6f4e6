package androidx.gridlayout.widget

/**
 * Puts [gap] px between the grid's cells: each child gets half of it as its margin on every side.
 */
fun GridLayout.setDefaultGap(gap: Int) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        val params = child.layoutParams as GridLayout.LayoutParams
        params.setMargins(gap / 2, gap / 2, gap / 2, gap / 2)
        child.layoutParams = params
    }
}
