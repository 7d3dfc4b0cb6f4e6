/*
 * Loads pages of short-video items from the API and, after each page arrives, asks a
 * RecyclerViewAdLoader to load ads into the same list the adapter shows. Each requestPage call
 * starts the page request, bound to ON_DESTROY and delivered on the main thread. It also starts a
 * coroutine that fetches an ad id into currentAdId. A later page result reads that id, so whether
 * a page gets ads depends on whether a fetch has already finished. createAdapter must have set
 * adLoader before any ad load runs.
 */
package com.torleren.ui.tiktok

import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.PangleAdLoader
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.binder.ViewAdBinder
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.base.tiktok.BaseTikTokVideoFragment
import androidx.lifecycle.lifecycleScope
import com.torleren.util.recyclerview.RecyclerViewAdLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.lifecycle.bindUntilEvent
import com.sydara.contentlistfragment.library.PageResult

class MainTikTokFragment : BaseTikTokVideoFragment() {

    /**
     * Null until the first ad id fetch completes, and replaced by every later fetch.
     */
    private var currentAdId: String? = null
    private lateinit var adLoader: RecyclerViewAdLoader

    @SuppressLint("CheckResult")
    override fun requestPage(
        page: Int,
        success: Consumer<PageResult<List<TikTokVideoInfo>>>,
        error: Consumer<Throwable>
    ) {
        ServiceLocator.api
            .getSoundbites(page)
            .compose(NetResultRxUtil.transformer())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                success.accept(it)
                // The local copy lets the mutable property be smart-cast to a non-null String for
                // the check and the launch.
                val currentAdId = currentAdId
                if (currentAdId != null && isAdIdAvailable(currentAdId)) {
                    // The predicate passed to loadAd matches only TikTokVideoInfo items in the
                    // list.
                    lifecycleScope.launch { adLoader.loadAd({ item -> item is TikTokVideoInfo }, currentAdId) }
                }
            }, error)
        lifecycleScope.launch {
            // Runs independently of the page request above, so its result may land before or after
            // this page's success callback.
            val adId = PangleAdLoader.fetchAdId(7)
            currentAdId = adId
        }
    }

    override fun createAdapter(items: List<Any>): MultiTypeAdapter {
        val adapter = super.createAdapter(items)
        //绑定广告
        adapter.register(ViewAd::class.java, ViewAdBinder(requireActivity(), true))
        // The loader shares the adapter and the items list that the base fragment renders, so the
        // ads it adds go into the same list.
        adLoader = RecyclerViewAdLoader(requireContext(), adapter, items)
        return adapter
    }
}
