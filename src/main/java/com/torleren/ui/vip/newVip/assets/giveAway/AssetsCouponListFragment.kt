/*
 * Shows a paged, refreshable list of coupons filtered by a status argument. requestData fetches a
 * page in a lifecycle coroutine and passes the result to showCoupons. showCoupons keeps the
 * coupons list, which both the adapter and the next-page calculation read. The adapter is created
 * when the first result arrives, and later results only notify it. Tapping a coupon records it in
 * selectedCoupon and opens the coupon's page.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.ticket.Coupon
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.liveEvents.coupon.CouponListBinder
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.IntArgumentDelegate
import com.torleren.util.kotlin.PersistentStringDelegate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * 优惠券列表 Fragment
 */
class AssetsCouponListFragment : ContentListNewApiFragment() {

    /**
     * Read from the arguments under STATUS_KEY, as put there by newInstance, and sent with every
     * fetch.
     */
    private val status by IntArgumentDelegate(STATUS_KEY)

    private val title by PersistentStringDelegate(TITLE_KEY)

    /**
     * Backing list of the adapter; a refresh clears it, load-more appends to it, and its size
     * decides which page is requested next.
     */
    private val coupons = ArrayList<Coupon>()

    companion object {

        const val STATUS_KEY = "key_status"

        const val BLOCK_KEY = "key_block"
        const val TITLE_KEY = "title"

        const val PAGE_SIZE = 10

        /**
         * 根据已加载的数量计算下一页的页码
         */
        fun calculatePageCount(contentSize: Int, pageSize: Int): Int {
            // Traced with pageSize 10: 0 gives page 1, 10 gives 2, 20 gives 3, and a partial count
            // such as 15 gives 1 + 2 = 3.
            return contentSize / pageSize + if (contentSize % pageSize > 0) 2 else 1
        }

        fun newInstance(status: Int, block: Int, title: String): AssetsCouponListFragment {
            val fragment = AssetsCouponListFragment()
            // Any existing arguments bundle is kept and added to rather than replaced.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putInt(STATUS_KEY, status)
            arguments.putInt(BLOCK_KEY, block)
            arguments.putString(TITLE_KEY, title)
            fragment.arguments = arguments
            return fragment
        }

    }

    val selectedCoupon = ObservableField<Coupon>()

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            // A refresh asks for the first page; load-more asks for the page computed from the
            // coupons already held.
            val offset = calculatePageCount(if (isRefresh) 0 else coupons.size, PAGE_SIZE)
            val call = ServiceLocator.couponApi.fetchCoupons(offset, status)
            // A null result still falls through to the lines below, so load-more is turned off and
            // the refresh indicator is ended.
            val result = call.awaitLocalResult()
            if (result != null) {
                showCoupons(isRefresh, result)
            }
            val size = result?.size ?: 0
            // A full page suggests more may follow; a short or missing page stops load-more.
            setLoadMoreEnabled(size >= PAGE_SIZE)
            onRefreshComplete()
        }

    }

    override fun initConfig(config: NewApiConfig): NewApiConfig {
        return config
                .setLoadMoreLayout(R.layout.assets_list_state_view)
                .setSwipeEnabled(true)
                .withOffset(coupons.size)
                .withEmptyContentClickBack(false)
    }

    fun showCoupons(isRefresh: Boolean, coupons: List<Coupon>) {
        if (isRefresh) {
            this.coupons.clear()
        }
        this.coupons.addAll(coupons)
        // The adapter wraps this.coupons itself, so later changes to that list appear after
        // notifyDataSetChanged.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = MultiTypeAdapter(this.coupons).apply {
                register(Coupon::class.java, object : CouponListBinder(false, selectedCoupon, true) {
                    override fun onCouponClick(coupon: Coupon) {
                        // Records the tap in the same ObservableField given to CouponListBinder,
                        // then opens coupon.page.
                        selectedCoupon.set(coupon)
                        PageNavigator.navigate(requireContext(), "", "", coupon.page)
                    }
                })
            }
        } else {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no emptyHint view, no hint text is set.
        view.findViewById<TextView>(R.id.emptyHint)?.text = getString(R.string.empty_hint_assets, title)
    }

}
