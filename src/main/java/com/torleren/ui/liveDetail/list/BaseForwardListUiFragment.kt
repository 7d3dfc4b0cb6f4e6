/*
 * Base list fragment for live-stream lists, where subclasses supply only fetchLiveList.
 * requestPage wraps that Single with NetResultRxUtil's transformer, external cancellation and
 * lifecycle binding, then delivers results to the paging callbacks on the main thread. Rows are
 * LiveDetailInfo items laid out in a vertical LinearLayoutManager. A tap on a row routes to
 * "/liveProxy/gateway" with the item as the "detail" parcelable.
 */
package com.torleren.ui.liveDetail.list

import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.liveIndex.LiveIndexNoteBinder
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.NetResultRxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import app.lifecycle.bindUntilEvent
import com.sydara.contentlistfragment.library.PageResult

/**
 * 直播列表的基类：子类提供分页请求，点击条目进入直播详情
 */
abstract class BaseForwardListUiFragment : BaseForwardListFragment() {

    /**
     * Keeps the row rendering of LiveIndexNoteBinder and only replaces what a row click does.
     */
    class LiveDetailClickBinder : LiveIndexNoteBinder() {

        override fun openLiveDetail(info: LiveDetailInfo) {
            ARouter.getInstance().build("/liveProxy/gateway").withParcelable("detail", info).navigation()
        }
    }

    abstract fun fetchLiveList(netApi: MainApi, page: Int): Single<NetResult<List<LiveDetailInfo>>>

    /**
     * The Disposable returned by subscribe is dropped, hence the CheckResult suppression. The
     * request stops early when takeUntil emits or the fragment reaches ON_DESTROY. refresh and
     * offset are ignored here; only page reaches the subclass.
     */
    @SuppressLint("CheckResult")
    override fun requestPage(
        refresh: Int?, offset: Int?, page: Int, takeUntil: SingleSource<Boolean>,
        success: Consumer<PageResult<List<LiveDetailInfo>>>,
        error: Consumer<Throwable>
    ) {
        // observeOn comes last, so the work in fetchLiveList and the transformer runs on the
        // upstream thread, and only the success and error consumers run on the main thread.
        fetchLiveList(ServiceLocator.getMainApi(), page)
            .compose(NetResultRxUtil.transformer())
            .takeUntil(takeUntil)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun newAdapter(list: MutableList<LiveDetailInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(LiveDetailInfo::class.java, LiveDetailClickBinder())
        }
    }
}
