/*
 * Helpers shared by the wrapper adapters to forward the attach event to an inner adapter and to
 * fit wrapper views into grid layouts. For a GridLayoutManager, the span lookup is replaced by one
 * that calls the supplied function with the grid and its previous lookup, so the caller can give
 * wrapper positions their own width and pass content positions on to the previous lookup.
 */
package com.torleren.adapter.zhy

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class WrapperUtils {
    companion object {
        fun onAttachedToRecyclerView(
            adapter: Adapter<*>,
            recyclerView: RecyclerView,
            spanSize: (GridLayoutManager, SpanSizeLookup, Int) -> Int,
        ) {
            //将onAttachedToRecyclerView事件转发给adapter
            adapter.onAttachedToRecyclerView(recyclerView)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                //复用原有的SpanSizeLookup
                val baseSpanSizeLookup = layoutManager.spanSizeLookup
                // The previous lookup is captured before it is replaced, so the new lookup can
                // still delegate to it.
                layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return spanSize(layoutManager, baseSpanSizeLookup, position)
                    }
                }
                //刷新
                layoutManager.spanCount = layoutManager.spanCount
            }
        }

        fun makeFullSpan(holder: ViewHolder) {
            //通过布局参数设置满格
            when (val lp = holder.itemView.layoutParams) {
                is StaggeredGridLayoutManager.LayoutParams -> lp.isFullSpan = true
                else -> Unit
            }
        }
    }
}
