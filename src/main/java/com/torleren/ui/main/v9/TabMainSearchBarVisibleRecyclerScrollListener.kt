/*
 * Reports when a list crosses a threshold position and forwards that, animated, to the enclosing
 * TabMainFragment's search bar. The threshold starts at -1 until a caller sets position.
 */
package com.torleren.ui.main.v9

import androidx.fragment.app.Fragment
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexListener

class TabMainSearchBarVisibleRecyclerScrollListener(private val fragment: Fragment) :
    RecyclerViewScrollPositionOutOfIndexListener() {

    var position: Int = -1
    override fun getThresholdPosition(): Int = position

    override fun onOutOfIndexChanged(isOutOfIndexChanged: Boolean) {
        // Hidden pages are skipped so that they cannot toggle the shared search bar.
        if (!fragment.isVisible) {
            return
        }
        // 自定义隐藏策略
        FragmentUtils.findCallback(fragment, TabMainFragment::class.java)
            ?.updateSearchBar(isOutOfIndexChanged, true)
    }
}
