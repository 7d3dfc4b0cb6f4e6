package com.torleren.ui.main.thumbs

import android.widget.LinearLayout
import com.torleren.binder.sublist.LinearSublistIndicator

class TalkerPagerIndicator(
    showIndicator: Boolean,
    layout: LinearLayout
) : LinearSublistIndicator(layout, showIndicator) {

    // one indicator page per three items, rounding a partial page up
    override fun resolveSelection(itemCount: Int, lip: Int): Int {
        when (itemCount) {
            3 -> {
                return 0
            }
            else -> {
                return lip / 3 + if (lip % 3 != 0) 1 else 0
            }
        }
    }

}
