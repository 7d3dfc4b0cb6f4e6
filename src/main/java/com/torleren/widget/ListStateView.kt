package com.torleren.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sydara.contentlistfragment.library.BaseLazyLoadFragment
import com.torleren.component_base.R
import com.torleren.util.ConnectivityUtil

/**
 * A list's state below or instead of its items: shown, it tells that the list is empty, or, without
 * a network, offers to load it again; while loading it shows neither.
 */
class ListStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BaseLazyLoadFragment.LoadMoreView {

    private val emptyHint: TextView? get() = findViewById(R.id.emptyHint)
    private val networkError: TextView? get() = findViewById(R.id.networkError)

    /** Loads [fragment]'s list again when the network error is tapped; [onEmptyClick] runs when the empty hint is. */
    @JvmOverloads
    fun attach(fragment: BaseLazyLoadFragment<*>, onEmptyClick: Runnable? = null) {
        networkError?.setOnClickListener { fragment.refresh() }
        emptyHint?.setOnClickListener(onEmptyClick?.let { action -> View.OnClickListener { action.run() } })
    }

    fun setEmptyState(@DrawableRes icon: Int, text: CharSequence?) {
        emptyHint?.apply {
            this.text = text
            setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
    }

    fun setEmptyState(@DrawableRes icon: Int, @StringRes text: Int) = setEmptyState(icon, context.getText(text))

    fun setNetworkErrorRes(@DrawableRes icon: Int, @StringRes text: Int) {
        networkError?.apply {
            setText(text)
            setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
    }

    override fun startLoading() {
        emptyHint?.visibility = GONE
        networkError?.visibility = GONE
    }

    /** Loading ends without a state of its own: [show] or [hide] follows. */
    override fun stopLoading() {}

    override fun hide() {
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
        val online = ConnectivityUtil.isNetworkAvailable(context)
        emptyHint?.visibility = if (online) VISIBLE else GONE
        networkError?.visibility = if (online) GONE else VISIBLE
    }
}
