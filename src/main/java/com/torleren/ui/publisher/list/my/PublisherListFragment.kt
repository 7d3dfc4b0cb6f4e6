/*
 * Shows a paged list of publishers, filtered by a type taken from the fragment arguments. onCreate
 * reads the type, and requestPage sends it with each page request. Results reach the base list
 * fragment's success or error consumer on the main thread. Each row is drawn by a
 * SubscribeWaitBinder subclass, which opens the publisher's detail screen on click and toggles the
 * follow state through FollowRepository.
 */
package com.torleren.ui.publisher.list.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.component_list.R
import com.torleren.module.FollowRepository
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.ui.publisher.list.binder.SubscribeWaitBinder
import com.torleren.util.DimenUtil
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ListStateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.SingleSource
import kotlinx.coroutines.launch
import com.sydara.contentlistfragment.library.PageResult

/**
 * 发布者列表（订阅tab）
 *
 */
class PublisherListFragment : BaseContentListOldApiFragment<Publisher>() {
    companion object {
        private const val ARG_TYPE = "type"


        /**
         * Stores the type in the arguments so that it survives fragment recreation; onCreate reads
         * it back.
         */
        fun newInstance(type: Int): PublisherListFragment {
            val fragment = PublisherListFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each fragment instance has its own repository, and only toggleSubscription uses it.
     */
    private val followRepository: FollowRepository = FollowRepository()

    /**
     * fragment的类型
     *  1: 未订阅
     *  2: 已订阅
     */
    private var type: Int = 0

    @SuppressLint("CheckResult")
    override fun requestPage(refresh: Int?, offset: Int?, page: Int, takeUntil: SingleSource<Boolean>, success: Consumer<PageResult<List<Publisher>?>>, error: Consumer<Throwable?>) {
        // The page number and the list type are the request arguments. The response passes through
        // the network transformer and is bound to this fragment's lifecycle. It stops when
        // takeUntil emits and is observed on the main thread before it reaches success or error.
        ServiceLocator.getDiscoverApi().getSubscribeListsRx(page, type)
                .compose(NetResultRxUtil.transformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .takeUntil(takeUntil)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun initConfig(config: ListConfig): ListConfig {
        // Each page holds 10 items. The load-more footer is inflated from list_state_view, which
        // onLoadMoreViewCreated then casts.
        return config.setPageSize(10).setUseDiff(true).setLoadMoreLayout(R.layout.list_state_view)
    }

    override fun onLoadMoreViewCreated(view: View) {
        super.onLoadMoreViewCreated(view)
        (view as ListStateView).let {
            it.setEmptyState(0, "\u7b03\u5b9e\u597d\u5b66\u7684\u60a8\uff0c\u8fd8\u672a\u8ba2\u9605\u4e13\u680f\u53f7\u54e6~\n\u5728\u4e13\u680f\u53f7\u5934\u50cf\u540e\u70b9\u51fb\u201c+\u8ba2\u9605\u201d\u5373\u53ef\u8ba2\u9605\u8be5\u4e13\u680f\u53f7")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, type stays 0, which is neither of the two documented values.
        type = requireArguments().getInt(ARG_TYPE, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds 8dp padding offsets to the list, converted to pixels by DimenUtil.
        ListPaddingUtil.setPaddingOffsets(recyclerView, DimenUtil.dp2px(8f), DimenUtil.dp2px(8f))
    }

    override fun newAdapter(items: MutableList<Publisher>): RecyclerView.Adapter<*> {
        val adapter = MultiTypeAdapter(items)
        // Only Publisher items are registered, so the list must hold nothing else.
        adapter.register(Publisher::class.java, OpenPublisherBinder())
        return adapter
    }

    /**
     * 专栏号点击后打开专栏号详情。
     */
    private inner class OpenPublisherBinder : SubscribeWaitBinder(true) {
        /**
         * 点击专栏号后打开专栏号详情。
         */
        override fun openPublisher(publisher: Publisher, view: View) {
            // Passes the publisher object itself under the key detail to the /publisher/videos
            // route.
            ARouter.getInstance().build("/publisher/videos")
                    .withParcelable("detail", publisher)
                    .navigation()
        }

        override fun toggleSubscription(publisher: Publisher, onFinish: () -> Unit) {
            // Inside the launched coroutine, onFinish is called both before and after
            // toggleFollow.
            CoroutineScopes.lifecycleScope(this@PublisherListFragment).launch {
                onFinish()
                followRepository.toggleFollow(publisher,requireContext())
                onFinish()
            }
        }
    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun diffCallback(oldList: MutableList<Publisher>, newList: MutableList<Publisher>): DiffUtil.Callback {
        // Used because initConfig turns diffing on; rows are matched by IdDiffCallback.
        return IdDiffCallback(oldList, newList)
    }

}
