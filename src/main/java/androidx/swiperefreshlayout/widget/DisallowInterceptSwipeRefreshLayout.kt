/*
 * Blocks pull-to-refresh while a child has asked this layout not to intercept touches.
 * requestDisallowInterceptTouchEvent records the child's request, and canChildScrollUp reads it.
 */
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet

open class DisallowInterceptSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    /**
     * Opt-in switch, off by default. Only when it is true does a child's disallow request make
     * canChildScrollUp return true, which keeps SwipeRefreshLayout from starting a refresh.
     */
    var disableRefreshWhenInterceptTouchEvent = false

    private var disallowInterceptTouchEvent = false

    override fun canChildScrollUp(): Boolean {
        return if (disallowInterceptTouchEvent && disableRefreshWhenInterceptTouchEvent) true else super.canChildScrollUp()
    }

    override fun requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent: Boolean) {
        this.disallowInterceptTouchEvent = disallowInterceptTouchEvent
        super.requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent)
    }
}
