/*
 * Fills a ViewGroup's existing children with items, reusing them in place before any new views are
 * needed. bindItems hides the whole group when there are no items. Otherwise it walks the children
 * in order, drops those the adapter rejects, binds the rest to successive items and hides any left
 * over. It returns the item iterator only when items remain, and bindItemsWith hands that
 * remainder to a creator callback.
 */
package com.torleren.view.asyncinflater

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.iterator
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 异步布局挂载器，一般是listView/recyclerView等ViewGroup的呈现回调。
 */
class ViewGroupBinder {

    companion object {

        fun <Bean, VG : ViewGroup, Adapter : ViewAdapter<VG, Bean>>
                bindItems(viewGroup: VG, beanIterable: Iterable<Bean>?, adapter: Adapter):Iterator<Bean>? {
            // A Collection is checked for emptiness directly; other iterables are caught by the
            // hasNext check below.
            if (beanIterable == null || (beanIterable is Collection<*> && beanIterable.isEmpty())) {
                viewGroup.isVisible = false
                VdsAgent.onSetViewVisibility(viewGroup, View.GONE)
                return null
            }
            val beanIterator: Iterator<Bean> = beanIterable.iterator()
            if (beanIterator.hasNext().not()) {
                viewGroup.isVisible = false
                VdsAgent.onSetViewVisibility(viewGroup, View.GONE)
                return null
            }

            viewGroup.isVisible = true
            VdsAgent.onSetViewVisibility(viewGroup, View.VISIBLE)
            //判断是否有可复用View
            if (viewGroup.childCount > 0) {
                //可复用V的迭代器
                val viewIterator = viewGroup.iterator()
                while (viewIterator.hasNext()) {
                    val view = viewIterator.next()
                    if (adapter.canReuse(view).not()) {
                        // Removes the child from the group, not just from the iteration.
                        viewIterator.remove()
                        continue
                    }

                    //存在可享用的view
                    if (beanIterator.hasNext()) {
                        view.isGone = false
                        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
                        adapter.bindView(view, beanIterator.next())
                    } else {
                        // Surplus reusable children stay attached but gone: with three children
                        // and two items, the third is hidden and null is returned.
                        view.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(view, View.GONE)
                    }
                }
            }
            // With three reusable children and five items, the iterator comes back positioned at
            // the fourth item.
            return if (beanIterator.hasNext()) beanIterator else null
        }

        fun <Bean : Any, VG : ViewGroup, Adapter : ViewAdapter<VG, Bean>>
                bindItemsWith(viewGroup: VG, beanIterable: Iterable<Bean>?, adapter: Adapter, viewCreator: (Iterator<Bean>) -> Unit) {
            bindItems(viewGroup, beanIterable, adapter)?.let { viewCreator.invoke(it) }
        }
    }
}

/** [ViewGroupBinder.bindItems] on this group, in the form that the data-binding injector calls. */
internal fun <Bean, VG : ViewGroup> VG.bind(beanIterable: Iterable<Bean>?, adapter: ViewAdapter<VG, Bean>): Iterator<Bean>? =
    ViewGroupBinder.bindItems(this, beanIterable, adapter)
