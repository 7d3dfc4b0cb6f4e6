/*
 * Subclasses the SmartRefreshLayout classic header so its arrow turns back to rotation 0 when the
 * state becomes ReleaseToRefresh.
 */
package com.torleren.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class ClassicsHeader @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.header.ClassicsHeader(context, attrs) {

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Runs after super, so this animation starts after the base class handles the same change;
        // other states keep the base behavior.
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            RefreshState.ReleaseToRefresh -> mArrowView.animate().rotation(0f)
            else -> {
            }
        }
    }
}
