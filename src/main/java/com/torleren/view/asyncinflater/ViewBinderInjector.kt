/*
 * Fills a ViewGroup with one child view per bean through a MultiType ItemViewBinder or
 * ItemViewDelegate. Each entry point goes through injectImpl, which passes the beans and a matcher
 * to ViewGroupBinder.bindItems. When bindItems returns an iterator, the entry point's own lambda
 * creates, adds and binds views for the beans it yields. Depending on the entry point, that work
 * runs directly, through an inflater, through AppTaskExecutor, or in a coroutine. Every created
 * view carries two tags, its ViewHolder and the binder's class name, which the matcher and the
 * bind callbacks later read back. Binding always passes an empty payload list.
 */
package com.torleren.view.asyncinflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.lib_base.R
import com.torleren.util.AppTaskExecutor
import androidx.lifecycle.lifecycleScope
import com.torleren.util.lambdaFunction.Action1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MultiTyep的ViewBinder或ViewDelegate依赖注入器。
 *
 * 支持两种情况：
 * * [injectSync] 同步界面注入，ViewHolder通过[ItemViewDelegate.onCreateViewHolder]或[ItemViewBinder.onCreateViewHolder]函数创建。
 * * [injectAsync] 异步界面注入，[ItemViewDelegate.onCreateViewHolder]或[ItemViewBinder.onCreateViewHolder]函数返回的view被异步注入。
 *
 * 当使用[ItemViewDelegate]创建[RecyclerView.ViewHolder]时，使用[injectCreate]代替[injectSync]。
 */
class ViewBinderInjector {

    companion object {

        /**
         * Creates, adds and binds each remaining bean in iteration order, all before the call
         * returns.
         */
        @JvmStatic
        fun <Bean : Any, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> injectSync(
                viewGroup: VG,
                beanIterable: Iterable<Bean>?,
                binder: ItemViewBinder<Bean, ViewHolder>
        ) {
            // The runtime class name is the reuse key, so views made by any instance of the same
            // binder class match each other, while a subclass gets a different key.
            val name = binder::class.java.name
            injectImpl(viewGroup, beanIterable, binder) {
                // One inflater, taken from the group's context, serves every bean in the loop.
                val inflater = LayoutInflater.from(viewGroup.context)
                it.forEach { bean ->
                    val viewHolder = binder.onCreateViewHolder(inflater, viewGroup)
                    @Suppress("UNCHECKED_CAST")
                    viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                    viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, name)
                    // The view is added before onBindViewHolder runs, so binding code sees it
                    // already attached to viewGroup.
                    viewGroup.addView(viewHolder.itemView)
                    binder.onBindViewHolder(viewHolder, bean, emptyList())
                }
            }
        }

        /**
         * 与[injectSync]相同，但ViewHolder通过Context创建。
         */
        @JvmStatic
        fun <Bean : Any, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> injectCreate(
                viewGroup: VG,
                beanIterable: Iterable<Bean>?,
                binder: ItemViewDelegate<Bean, ViewHolder>
        ) {
            val name = binder::class.java.name
            injectImpl(viewGroup, beanIterable, binder) {
                it.forEach { bean ->
                    val viewHolder = binder.onCreateViewHolder(viewGroup.context, viewGroup)
                    @Suppress("UNCHECKED_CAST")
                    viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                    viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, name)
                    viewGroup.addView(viewHolder.itemView)
                    binder.onBindViewHolder(viewHolder, bean, emptyList())
                }
            }
        }

        /**
         * Queues one inflate request per bean on a single AsyncLayoutInflater. The creation lambda
         * only builds and tags the view; adding and binding wait for the completion callback. Each
         * view is appended at the end when its callback runs, so child order follows callback
         * order.
         */
        @JvmStatic
        fun <Bean : Any, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> injectAsync(
                viewGroup: VG,
                beanIterable: Iterable<Bean>?,
                binder: ItemViewBinder<Bean, ViewHolder>
        ) {
            val name = binder::class.java.name
            injectImpl(viewGroup, beanIterable, binder) {
                val asyncInflater = AsyncLayoutInflater(viewGroup.context)
                it.forEach { bean ->
                    asyncInflater.inflate({ inflater, _ ->
                        val viewHolder = binder.onCreateViewHolder(inflater, viewGroup)
                        viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                        viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, name)
                        viewHolder.itemView
                    }, viewGroup, { view ->
                        viewGroup.addView(view)
                        @Suppress("UNCHECKED_CAST")
                        val viewHolder = view.getTag(R.id.viewTag_viewHolder) as ViewHolder
                        binder.onBindViewHolder(viewHolder, bean, emptyList())
                    })
                }
            }
        }

        /**
         * Same split as injectAsync, but AppTaskExecutor.executeWithCallback runs the creation
         * lambda and hands its view to the Action1. Views are appended in the order those
         * callbacks arrive.
         */
        @JvmStatic
        fun <Bean : Any, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> injectSuspend(
                viewGroup: VG,
                beanIterable: Iterable<Bean>?,
                binder: ItemViewDelegate<Bean, ViewHolder>
        ) {
            val name = binder::class.java.name
            injectImpl(viewGroup, beanIterable, binder) {
                it.forEach { bean ->
                    AppTaskExecutor.executeWithCallback(
                            {
                                val viewHolder = binder.onCreateViewHolder(viewGroup.context, viewGroup)
                                viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                                viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, name)
                                viewHolder.itemView
                            },
                            Action1 { view ->
                                viewGroup.addView(view)
                                @Suppress("UNCHECKED_CAST")
                                val viewHolder = view.getTag(R.id.viewTag_viewHolder) as ViewHolder
                                binder.onBindViewHolder(viewHolder, bean, emptyList())
                            }
                    )
                }
            }
        }

        /**
         * 复用[viewGroup]中已有的子view，剩余的bean交给[viewCreator]创建。
         */
        private inline fun <Bean : Any, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> injectImpl(
                viewGroup: VG,
                beanIterable: Iterable<Bean>?,
                binder: ItemViewDelegate<Bean, ViewHolder>,
                viewCreator: (Iterator<Bean>) -> Unit
        ) {
            val name = binder::class.java.name

            // The matcher uses the same class-name key that the creators write into the tags. When
            // bindItems returns null, viewCreator never runs and no views are created.
            ViewGroupBinder.bindItems(viewGroup, beanIterable, ViewBinderMatcher<Bean, ViewHolder>(name, binder))?.also {
                viewCreator(it)
            }
        }

        /**
         * multi-type view binder bind inject, views are inflated by [SuspendLayoutInflater] bound to [lifecycle].
         */
        fun <Bean : Any, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> injectAsyncWithLifecycle(
                lifecycle: LifecycleOwner,
                viewGroup: VG,
                beanIterable: Iterable<Bean>?,
                binder: ItemViewBinder<Bean, ViewHolder>
        ) {
            val name = binder::class.java.name
            injectImpl(viewGroup, beanIterable, binder) {
                // One inflater is shared by all remaining beans and is tied to lifecycle. The views
                // finish in any order, so each goes in after those of earlier beans already added.
                val suspendInflater = SuspendLayoutInflater(viewGroup.context, lifecycle)
                // Snapshot of the child count once reuse is done, taken as the slot for the first
                // new bean. This assumes nothing else adds or removes children before the
                // callbacks finish.
                val first = viewGroup.childCount
                // Sorted indexes of beans whose views are already in the group, so headSet(index)
                // counts earlier beans already placed.
                val added = sortedSetOf<Int>()
                it.withIndex().forEach { (index, bean) ->
                    suspendInflater.createViewAsync(
                            { inflater, parent ->
                                val viewHolder = binder.onCreateViewHolder(inflater, parent)
                                viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                                viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, name)
                                viewHolder.itemView
                            },
                            viewGroup,
                            { view ->
                                viewGroup.addView(view, first + added.headSet(index).size)
                                // Recorded only after the add, so a later callback counts this
                                // view only once it is really in the group.
                                added += index
                                @Suppress("UNCHECKED_CAST")
                                val viewHolder = view.getTag(R.id.viewTag_viewHolder) as ViewHolder
                                binder.onBindViewHolder(viewHolder, bean, emptyList())
                            }
                    )
                }
            }
        }

        /**
         * multi-type view delegate bind inject, views are created in a coroutine launched in the scope of [lifecycle].
         */
        fun <Bean : Any, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> injectSuspendWithLifecycle(
                lifecycle: LifecycleOwner,
                viewGroup: VG,
                beanIterable: Iterable<Bean>?,
                binder: ItemViewDelegate<Bean, ViewHolder>
        ) {
            val name = binder::class.java.name
            injectImpl(viewGroup, beanIterable, binder) {
                // Beans are handled one at a time: the next creation starts only after the
                // previous view is added and bound, so bean order is kept. Cancelling
                // lifecycleScope, as happens when the lifecycle is destroyed, stops the beans not
                // yet handled.
                lifecycle.lifecycleScope.launch {
                    it.forEach { bean ->
                        withContext(Dispatchers.Default) {
                            val viewHolder = binder.onCreateViewHolder(viewGroup.context, viewGroup)
                            viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                            viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, name)
                            viewHolder.itemView
                        }.apply {
                            // Adding and binding happen after withContext returns, in the
                            // coroutine context of lifecycle.coroutineScope.
                            viewGroup.addView(this)
                            @Suppress("UNCHECKED_CAST")
                            val viewHolder = getTag(R.id.viewTag_viewHolder) as ViewHolder
                            binder.onBindViewHolder(viewHolder, bean, emptyList())
                        }
                    }
                }
            }
        }

        /**
         * ViewAdapter used by bindItems to decide which existing children may take a bean and to
         * rebind them.
         */
        private class ViewBinderMatcher<Bean : Any, ViewHolder : RecyclerView.ViewHolder>(
                private val name: String,
                private val binder: ItemViewDelegate<Bean, ViewHolder>
        ) : ViewAdapter<ViewGroup, Bean> {

            override fun canReuse(view: View): Boolean {
                // Children without the tag give null, so they are never reused; children tagged by
                // another binder class are also refused.
                return view.getTag(R.id.viewTag_injectorClassName) == name
            }

            override fun bindView(view: View, bean: Bean) {
                @Suppress("UNCHECKED_CAST")
                val viewHolder = view.getTag(R.id.viewTag_viewHolder) as ViewHolder
                binder.onBindViewHolder(viewHolder, bean, emptyList())
            }
        }
    }
}
