/*
 * Shows a list of coupons for one item and lets the user pick at most one, which is exposed
 * through `selectedCouponValue`. On create, it reads a preloaded `UsableCoupon` and a preselected
 * coupon from the activity intent. `requestData` uses that preloaded object on the first load and
 * fetches from `userApiService` after that. It then flattens the result into usable coupons, a
 * `""` divider and disabled coupons, and feeds them to `listObserver`. The adapter is built lazily
 * on the first successful load and gets list changes through `DelegateAdapterDataObserver`.
 */
package com.torleren.ui.coupon

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.DelegateAdapterDataObserver
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCouponBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.liveEvents.coupon.CouponListBinder
import com.torleren.util.kotlin.FragmentFloatArgument
import com.torleren.util.kotlin.FragmentIntExtraDelegate
import com.torleren.util.kotlin.FragmentStringExtraDelegate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

class CouponChooseFragment : ContentListNewApiFragment() {

    /**
     * 可用优惠券，首次加载时优先使用.
     */
    var usableCoupon: UsableCoupon? = null
        private set

    /**
     * 新兑换的优惠券 id，列表中会高亮显示.
     */
    var selectedIds: IntArray = IntArray(0)

    /**
     * 选中的优惠券，空则既没选中之前或者取消选中.
     */
    private val selectedCoupon = ObservableField<Coupon>()

    private val detailIdProperty = FragmentIntExtraDelegate("id")
    private val detailTypeProperty = FragmentStringExtraDelegate("couponType")
    private val priceProperty = FragmentFloatArgument("price")

    /**
     * The single data source for the adapter, so items are added or cleared here and never on the
     * adapter itself.
     */
    private val listObserver: RecyclerViewAdapterDataObserverMultiList<Any> = RecyclerViewAdapterDataObserverMultiList()

    private val detailId by detailIdProperty

    private val detailType by detailTypeProperty

    private val price by priceProperty

    /**
     * Builds the adapter around `listObserver`. The `String` type renders the `""` divider between
     * usable and disabled coupons, and `Coupon` rows share `selectedCouponValue` for their
     * selection state.
     */
    private fun createAdapter(): RecyclerView.Adapter<*> = MultiTypeAdapter(listObserver).apply adapter@{
        listObserver.addDataObserver(DelegateAdapterDataObserver(this))

        register<String>(DisabledCodeBinder())
        register<Coupon>(object : CouponListBinder(true, selectedCouponValue, false) {
            override fun bindItem(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, coupon: Coupon) {
                super.bindItem(holder, coupon)
                val tvStatus = holder.viewBinding.tvDeadlineHint
                if (coupon.id in selectedIds) {
                    tvStatus.text = holder.getString(R.string.couponChoose_newExchanged)
                    tvStatus.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tvStatus, View.VISIBLE)
                    tvStatus.backgroundTintList = ColorStateList.valueOf(0xff00b0f0.toInt())
                } else {
                    // Bound views are reused, so the tint is reset here and a recycled row does
                    // not keep the highlight.
                    tvStatus.backgroundTintList = null
                }
            }

            // Tapping the coupon that is already selected clears the selection, and tapping any
            // other coupon replaces it.
            override fun onCouponClick(coupon: Coupon) {
                if (coupon == selectedCouponValue.get()) {
                    selectedCouponValue.set(null)
                } else {
                    selectedCouponValue.set(coupon)
                }
            }
        })
    }

    /**
     * Returns the intent-supplied value only when `isFirstLoad` is true and it is non-null.
     * Otherwise it fetches again and overwrites `usableCoupon`, so a null fetch result also clears
     * the cached value.
     */
    private suspend fun loadUsableCoupon(isFirstLoad: Boolean): UsableCoupon? {
        // 首次加载时直接使用从 Intent 中传入的可用优惠券.
        usableCoupon?.takeIf { isFirstLoad }?.let { return it }

        usableCoupon = ServiceLocator.userApiService.fetchUsableCoupons(detailId, detailType, price).awaitLocalResult()
        return usableCoupon
    }

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            // A null adapter marks the first load, because the adapter is only assigned below
            // after data arrives. For example, two usable coupons and one disabled coupon become
            // [c1, c2, "", d1], with d1 marked not choosable.
            val data = loadUsableCoupon(recyclerView.adapter == null)?.let {
                val couponsDisabled = (it.disabled_coupon ?: emptyList())
                    .apply { forEach { coupon -> coupon.isEnableForChooseMode = false } }
                (it.coupon ?: emptyList())
                    .plus("")
                    .plus(couponsDisabled)
            }

            if (data != null) {
                // The layout manager and adapter are set once, right before the first items are
                // added.
                if (recyclerView.adapter == null) {
                    this@CouponChooseFragment.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    recyclerView.adapter = createAdapter()
                }
                // A refresh replaces the list, and any other call appends to it.
                if (isRefresh) listObserver.clear()
                listObserver.addAll(data)
            }
            // Runs even when no data came back, so the refresh state always ends.
            onRefreshComplete()
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig =
        config.setLoadMoreLayout(0).setSwipeEnabled(true).withOffset(5)

    val selectedCouponValue: ObservableField<Coupon>
        get() = selectedCoupon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().intent.run {
            usableCoupon = getParcelableExtra("usableCoupon")
            getParcelableExtra<Coupon>("coupon")?.let { selectedCouponValue.set(it) }
        }
    }

}
