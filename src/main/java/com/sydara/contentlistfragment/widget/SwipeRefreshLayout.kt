/*
 * Adapts a DisallowInterceptSwipeRefreshLayout to the RefreshLayout interface by wrapping the
 * Action0 callback in the AndroidX OnRefreshListener.
 */
package com.sydara.contentlistfragment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.DisallowInterceptSwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.sydara.contentlistfragment.library.RefreshLayout
import com.torleren.util.lambdaFunction.Action0

class SwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DisallowInterceptSwipeRefreshLayout(context, attrs), RefreshLayout {

    /**
     * Index 1 is read whatever the layout holds, so it must have at least two children with the
     * content second.
     */
    override fun getContentView(): View = getChildAt(1)

    override fun setOnRefreshListener(action: Action0) {
        setOnRefreshListener(OnRefreshListener { action.call() })
    }

}
