/*
 * Base fragment for paged coupon lists; subclasses supply fetchCoupons(page) and onCouponClick.
 * requestData launches a lifecycle-bound coroutine that awaits one page. It creates the adapter on
 * first use, clears the list on refresh, appends the results and then turns load-more on or off.
 * The page counter is shared across requests: a refresh resets it to 1, and each request takes its
 * current value and then increments it.
 */
package com.torleren.ui.liveEvents.coupon

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.DelegateAdapterDataObserver
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.Coupon
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ListStateView
import kotlinx.coroutines.launch
import retrofit2.Call
import com.torleren.util.DensityUtils

abstract class BaseCouponListV2Fragment : ContentListNewApiFragment() {

    abstract fun onCouponClick(context: Context, coupon: Coupon)

    /**
     * 获取列表
     *
     * @param page       页码参数
     */
    abstract fun fetchCoupons(page: Int): Call<NetResult<List<Coupon>>>

    /**
     * Backing list of the adapter; once its observer wraps the adapter, clear and addAll notify
     * the RecyclerView.
     */
    private val couponList = RecyclerViewAdapterDataObserverMultiList<Coupon>()

    /**
     * Next page number to request.
     */
    private var page = 1

    override fun onLoadMoreViewCreated(loadMoreView: View) {
        super.onLoadMoreViewCreated(loadMoreView)
        // The load-more view must be a ListStateView, or the cast throws.
        loadMoreView as ListStateView
        loadMoreView.attach(this)
        loadMoreView.setEmptyState(
            R.drawable.state_empty_coupon,
            getString(R.string.empty_hint_assets, getString(R.string.pay_coupon))
        )
    }

    override fun initConfig(defaultConfig: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return defaultConfig
    }

    override fun requestData(refresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            if (refresh) {
                page = 1
            }
            // Example: a refresh sets page to 1, so curPage is 1 and page becomes 2; the next
            // load-more asks for page 2.
            val curPage = page++
            val couponListResult = fetchCoupons(curPage).awaitLocalResult()

            //初始化适配器.
            if (recyclerView.adapter == null) {
                // The adapter is built only once, after the first response arrives, and is bound
                // to couponList through the observer.
                recyclerView.adapter = MultiTypeAdapter(couponList).apply {
                    couponList.observer = DelegateAdapterDataObserver(this)

                    register(object : CouponListBinder(false, isAssetsList = false) {
                        override fun onCouponClick(coupon: Coupon) {
                            // The fragment's context is added here before the click reaches the
                            // subclass.
                            this@BaseCouponListV2Fragment.onCouponClick(requireContext(), coupon)
                        }
                    })

                }
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }

            // Old items are cleared only after the new page has arrived, so they stay visible
            // while the request is in flight.
            if (refresh) {
                couponList.clear()
            }
            if (couponListResult != null) {
                couponList.addAll(couponListResult)
            }
            // A null or empty page turns load-more off; any non-empty page keeps it on.
            setLoadMoreEnabled(!(couponListResult == null || couponListResult.isEmpty()))
            onRefreshComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 8 dp is converted to pixels and used as the list's left and right offset.
        val horizontal = DensityUtils.dp2px(requireActivity(), 8.0f)
        ListPaddingUtil.setPaddingOffsets(recyclerView, horizontal, horizontal)
    }

}
