/*
 * Adds a RecyclerView list to the lazy-loading fragment, using one loadState so that
 * pull-to-refresh and scroll load-more never run together. showRefresh chooses between a full
 * loading page (state 1) and a load-more (state 2), and it refuses new requests until
 * onRefreshComplete or onLoadError sets the state back to 0. That completion step also decides
 * whether the list or loadMoreView is shown. onViewCreated binds the RecyclerView and builds the
 * adapter observer, which is registered only when setAdapterObserverEnabled(true) is called after
 * an adapter is set. onDestroyView drops both references, so later callbacks return early.
 */
package com.sydara.contentlistfragment.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydara.contentlistfragment.util.RecyclerViewAdapterDataObserver
import com.sydara.contentlistfragment.util.RecyclerViewScrollLoadMoreListener
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.util.kotlin.isNullOrEmpty

/**
 * ContentListFragment内部实现的通用接口
 */
abstract class ContentListInternalFragment<Config : ContentListInternalFragment.ListConfig<*>> :
    BaseLazyLoadFragment<Config>() {

        /**
         * A self-typed builder: each with* method returns this cast to Cfg so that calls chain on
         * the subclass type. The cast holds only when Cfg is the concrete config class itself.
         */
        open class ListConfig<Cfg : BaseLazyLoadFragment.LazyConfig<*>> : BaseLazyLoadFragment.LazyConfig<Cfg>() {
            /**
             * 距离列表底部多远时执行加载更多
             */
            var offset: Int = 0

            /**
             * 当列表数据为空时, 是否点击[ContentLayout]重试
             */
            var emptyContentClickBack: Boolean = true

            /**
             * 配置当列表数据为空时, 是否点击[ContentLayout]重试
             *
             * @param back true表示执行; false表示不执行
             */
            fun withEmptyContentClickBack(back: Boolean): Cfg {
                emptyContentClickBack = back
                @Suppress("UNCHECKED_CAST")
                return this as Cfg
            }

            /**
             * 配置距离列表底部多远时执行加载更多
             *
             * @param offset 加载下一页的偏移量
             */
            fun withOffset(offset: Int): Cfg {
                this.offset = offset
                @Suppress("UNCHECKED_CAST")
                return this as Cfg
            }
        }

        /**
         * 0 means idle, 1 means a refresh with the loading page, and 2 means a load-more, as
         * assigned by showRefresh. Setting it forwards the value to the scroll listener and
         * disables pull-to-refresh only during a load-more.
         */
        var loadState = 0
            set(value) {
                field = value
                //设置上拉加载更多View状态。
                if (loadMoreListener != null) {
                    // Reading loadMoreListener creates it on first access, so the first state
                    // assignment may be what runs createLoadMoreListener.
                    loadMoreListener?.setLoadState(field)
                }
                //下拉刷新和上啦加载更多互斥, 同一时间只能有一个执行.
                swipeLayout?.setEnabled(field != 2)
            };

        private val tag: String = "KW_ContentListInternalF"
        private var _recyclerView: RecyclerView? = null

        /**
         * Throws NullPointerException outside the onViewCreated to onDestroyView window; the
         * internal code uses _recyclerView with early returns instead.
         */
        val recyclerView: RecyclerView
            get() = _recyclerView!!

        private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

        open fun createLoadMoreListener(): RecyclerViewScrollLoadMoreListener? {
            var listener: RecyclerViewScrollLoadMoreListener? = null
            // An offset of 0 or less, which is the default, yields no listener, so
            // setLoadMoreEnabled does nothing.
            if (config.offset <= 0) {

            } else {
                listener = RecyclerViewScrollLoadMoreListener(
                    true,
                    0,
                    config.offset
                ) { recyclerView: RecyclerView ->
                    // 滚动到底部时加载更多
                    showRefresh(false)
                }
            }
            return listener
        }

        /**
         * 滚动加载监听器
         */
        private val loadMoreListener by lazy(LazyThreadSafetyMode.NONE) { createLoadMoreListener() }

        override fun onRefreshComplete() {
            super.onRefreshComplete()
            // Reset before the view check, so the state and swipe enabling recover even when the
            // response arrives after the view is gone.
            loadState = 0 //刷新完成后自动将状态设置默认状态
            //请求结果返回时View可能已经被销毁
            if (view == null) {
                return
            }

            val mRecyclerView = _recyclerView ?: return
            val loadView = loadMoreView

            //根据列表数据设置列表和加载状态View的显示
            if (loadView == null) {
                // Without loadMoreView there is no empty view to switch to, so the list is simply
                // made visible.
                if (mRecyclerView.visibility != View.VISIBLE) {
                    mRecyclerView.visibility = View.VISIBLE
                    // Each visibility change is mirrored to the GrowingIO agent so that its
                    // tracking sees the same state.
                    VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE)
                }
            } else if (mRecyclerView.adapter == null) {
                loadView.stopLoading()
                mRecyclerView.visibility = View.GONE
                VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE)
                loadView.show()
            } else if (mRecyclerView.adapter.isNullOrEmpty()) {
                loadView.stopLoading()
                mRecyclerView.visibility = View.GONE
                VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE)
                loadView.show()
                if (config.emptyContentClickBack) {
                    swipeLayout?.setEnabled(false)
                }
            } else {
                mRecyclerView.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE)
                loadView.hide()
            }
        }

        override fun showRefresh(refresh: Boolean) {
            val recyclerView = _recyclerView ?: return
            // Any nonzero state means a request is in flight, so an overlapping refresh or
            // load-more is dropped.
            if (loadState != 0) {
                return  // 正在加载
            }
            var setLoadingPageVisibility =
                refresh // 需要主动刷新时, 肯定需要显示加载, 所以直接setLoadingPageVisible = refresh
            // 否则, 根据是否已经有数据来判断是否需要显示刷新Loading等.
            if (!refresh) { // 主动请求数据或者在RecyclerView有数据的情况下, 不需要显示加载状态.
                // An empty or missing adapter forces the loading page even for a non-forced
                // request, because there is no content to keep on screen.
                if (recyclerView.adapter.isNullOrEmpty()) {
                    setLoadingPageVisibility = true
                }
            }

            // For example, refresh=false with items gives state 2 and super.showRefresh(false).
            // Either refresh=true, or refresh=false with no items, gives state 1 and the loading
            // page.
            loadState = if (!setLoadingPageVisibility) {
                2
            } else {
                1
            }

            // 如果本身需要显示刷新, 那么setLoadingPageVisible == true, 显示刷新Loading.
            super.showRefresh(setLoadingPageVisibility)
        }

        /**
         * 设置是否启用RecyclerView的Adapter数据观察器.
         */
        fun setAdapterObserverEnabled(enabled: Boolean) {
            val adapter = _recyclerView?.adapter ?: return
            if (enabled) {
                // Unregistering first keeps the observer from ever being registered twice.
                setAdapterObserverEnabled(false)
                adapterDataObserver?.let { adapter.registerAdapterDataObserver(it) }
            } else {
                try {
                    // RecyclerView throws IllegalStateException when asked to unregister an
                    // observer it does not hold, which happens on the first enable.
                    adapterDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
                } catch (e: IllegalStateException) {
                    // 观察者未注册时忽略
                }
            }
        }

        /**
         * 请求失败时回调
         *
         * @param e 错误
         */
        fun onLoadError(e: Throwable) {
            // The error is not inspected; it only ends the request, so the state and visibility
            // update exactly as they do on success.
            onRefreshComplete()
        }

        open fun setLoadMoreEnabled(enabled: Boolean) {
            val listener = loadMoreListener ?: return
            val mRecyclerView = _recyclerView ?: return
            // Removing before adding means repeated calls with true never attach the listener
            // twice.
            mRecyclerView.removeOnScrollListener(listener)
            if (enabled) {
                mRecyclerView.addOnScrollListener(listener)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_base_list, container, false)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Cleared so the destroyed view is not retained; the null checks elsewhere then turn
            // late calls into no-ops.
            _recyclerView = null
            adapterDataObserver = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val mRecyclerView = view.findViewById<RecyclerView>(R.id.baseList_recyclerView)
            _recyclerView = mRecyclerView
            loadMoreView?.let {
                // The observer exists only when loadMoreView does, and it receives swipeLayout
                // only if emptyContentClickBack is set.
                adapterDataObserver = RecyclerViewAdapterDataObserver(
                    if (config.emptyContentClickBack) swipeLayout else null,
                    mRecyclerView, it
                )
            }
        }
}
