/*
 * Shows a list of VipPpt items from the VIP API in a vertical list. The base list fragment calls
 * requestPage, which fetches one page in a lifecycle coroutine and reports the result through its
 * callbacks. initConfig turns diffing on and load-more off, and diffCallback compares the rows.
 * Tapping an item opens its PDF and reports a read, and tapping its video opens the video screen.
 */
package com.torleren.ui.vip.newVip.privilege

import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.VipPpt
import com.torleren.module.ApiCallback
import com.torleren.retrofitUtil.awaitResultOrNull
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.viewModel.setPaddingBottom
import io.reactivex.SingleSource
import kotlinx.coroutines.launch
import com.sydara.contentlistfragment.library.PageResult

class TalkShowPptListFragment : BaseContentListOldApiFragment<VipPpt>() {

    /**
     * service.
     */
    private val api = ServiceLocator.getVipApi()

    @SuppressLint("CheckResult")
    override fun requestPage(
        everyPageSize: Int?,
        firstPage: Int?,
        pageNo: Int,
        rxLifeActionTrigger: SingleSource<Boolean>,
        successCallback: Consumer<PageResult<List<VipPpt>>>,
        errorCallback: Consumer<Throwable>
    ) {
        // Pages are always requested with SIZE items, not everyPageSize. A null result skips
        // successCallback and is passed to errorCallback instead. updateLoadState(0) runs either
        // way.
        CoroutineScopes.lifecycleScope(this).launch {
            // 请求列表.
            val result = api.getVipPptList(pageNo, SIZE).awaitResultOrNull()
            if (result != null) {
                successCallback.accept(result)
            } else {
                errorCallback.accept(IllegalStateException("Failed to load list"))
            }
            updateLoadState(0)
        }
    }

    /**
     * The page size set here and the size sent in requestPage both come from SIZE, so changing
     * SIZE keeps them in step.
     */
    override fun initConfig(listConfig: BaseContentListOldApiFragment.ListConfig): BaseContentListOldApiFragment.ListConfig {
        return listConfig
            .setPageSize(SIZE)
            .setUseDiff(true)
            .setLoadMoreEnabled(false)
            .setUseInsertNotify(false)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds bottom padding with the value 40 through setPaddingBottom, leaving space under the
        // last row.
        recyclerView.setPaddingBottom(40)
    }

    override fun newAdapter(items: List<VipPpt>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(items).apply {
            register(VipPpt::class.java, object : VipRightPptBinder() {
                override fun onItemClick(vipPpt: VipPpt) {
                    // Opens the PDF route with the item's url and title, then enqueues the
                    // read-counter call for its id. Navigation does not wait for that reply.
                    ARouter.getInstance().build("/view/pdf").withString("url", vipPpt.url).withString(
                        "title",
                        vipPpt.title
                    ).navigation()
                    //ppt 阅读量+1
                    api.getVipPptCounter(vipPpt.id).enqueue(ApiCallback())
                }

                override fun onVideoClick(vipPpt: VipPpt) {
                    // Uses the item's v_id, not its id, as the video id.
                    ARouter.getInstance().build("/video/gateway").withInt("id", vipPpt.v_id).navigation()
                }

            })
        }
    }

    override fun diffCallback(oldItems: List<VipPpt>, newItems: List<VipPpt>): DiffUtil.Callback {
        // Rows are compared through IdDiffCallback over the old and new lists whenever the base
        // class diffs them.
        return IdDiffCallback(oldItems, newItems)
    }

    companion object {
        const val SIZE = 10
    }
}
