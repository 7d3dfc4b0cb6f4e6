/*
 * Shows the renewal records as a single list with no paging, built on
 * BaseContentListOldApiFragment. requestPage fetches the records and hands them to the base
 * class's success or error consumer. newAdapter renders every item with VipRenewalRecordBinder,
 * and diffCallback supplies the comparison for diff updates. When the list is empty, the state
 * view shows a renewal-specific image and text.
 */
package com.torleren.ui.vip.record

import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.bindUntilEvent
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.VipRenewalRecord
import com.torleren.component_list.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.diffCallback.VipRenewalRecordDiffCallback
import com.torleren.widget.ListStateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleSource
import com.sydara.contentlistfragment.library.PageResult

/**
 * [BaseContentListOldApiFragment] 续费记录
 */
class VipRenewalRecordFragment : BaseContentListOldApiFragment<VipRenewalRecord>() {

    /**
     * Diff updates are on, which is why diffCallback is supplied. Insert notifications and
     * load-more are off, so the first response is the whole list.
     */
    override fun initConfig(config: BaseContentListOldApiFragment.ListConfig) = config.setUseDiff(true)
        .setUseInsertNotify(false)
        .setLoadMoreEnabled(false)

    @SuppressLint("CheckResult")
    override fun requestPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<PageResult<List<VipRenewalRecord>>>,
        error: Consumer<Throwable>
    ) {
        // Each call fetches the full record list regardless of refresh, offset or page. The result
        // goes through NetResultRxUtil.transformer, is tied to this fragment's ON_DESTROY through
        // bindUntilEvent, and is delivered on the main thread.
        ServiceLocator.getVipApi().getRenewalRecordsRx()
            .compose(NetResultRxUtil.transformer())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun newAdapter(list: List<VipRenewalRecord>): RecyclerView.Adapter<*> =
        MultiTypeAdapter(list).apply {
            // Only one binder is registered, so every item is drawn as a renewal record row.
            register(VipRenewalRecordBinder())
        }

    override fun diffCallback(
        oldList: List<VipRenewalRecord>,
        newList: List<VipRenewalRecord>
    ): VipRenewalRecordDiffCallback {
        return VipRenewalRecordDiffCallback(oldList, newList)
    }

    override fun createLayoutManager() = LinearLayoutManager(requireContext())

    /**
     * The as? cast leaves any view that is not a ListStateView without the custom empty image and
     * text.
     */
    override fun onLoadMoreViewCreated(view: View) {
        super.onLoadMoreViewCreated(view)
        (view as? ListStateView)?.setEmptyState(
            R.mipmap.state_empty_vip_renewal_record,
            R.string.state_empty_vip_renewal_record
        )
    }
}
