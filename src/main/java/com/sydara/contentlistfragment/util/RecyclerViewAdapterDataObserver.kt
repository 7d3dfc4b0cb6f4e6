package com.sydara.contentlistfragment.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.BaseLazyLoadFragment
import com.sydara.contentlistfragment.library.RefreshLayout

/**
 * Shows [loadView] in place of [recyclerView] while the adapter is empty and hides it again when
 * items arrive; while empty, [swipeLayout] (if given) is switched off so a tap on the content retries.
 */
class RecyclerViewAdapterDataObserver(
    private val swipeLayout: RefreshLayout?,
    private val recyclerView: RecyclerView,
    private val loadView: BaseLazyLoadFragment.LoadMoreView,
) : RecyclerView.AdapterDataObserver() {

    private fun update() {
        val adapter = recyclerView.adapter ?: return
        if (adapter.itemCount == 0) {
            loadView.stopLoading()
            recyclerView.visibility = View.GONE
            loadView.show()
            swipeLayout?.setEnabled(false)
        } else {
            recyclerView.visibility = View.VISIBLE
            loadView.hide()
        }
    }

    override fun onChanged() = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
}
