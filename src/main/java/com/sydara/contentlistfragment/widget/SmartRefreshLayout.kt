/*
 * Adapts the SmartRefresh library layout to the RefreshLayout interface: the Action0 callback is
 * wrapped in the library's OnRefreshListener, and the refreshing flag maps onto its auto-refresh
 * and finish calls.
 */
package com.sydara.contentlistfragment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sydara.contentlistfragment.library.RefreshLayout
import com.torleren.util.lambdaFunction.Action0

class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs), RefreshLayout {

    /**
     * When a header is set the content is read from index 1, otherwise from index 0.
     */
    override fun getContentView(): View = if (refreshHeader != null) getChildAt(1) else getChildAt(0)

    override fun setOnRefreshListener(action: Action0) {
        setOnRefreshListener(OnRefreshListener { action.call() })
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            autoRefresh()
        } else {
            finishRefresh()
        }
    }

}
