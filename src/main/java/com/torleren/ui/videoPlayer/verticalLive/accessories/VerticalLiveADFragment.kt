/*
 * Loads advertisements for the current live item and shows them as a `ViewPager` banner with one
 * indicator dot per ad in `llPoint`. The banner advances every 3500 ms through `scrollRunnable`,
 * which reposts itself with `postDelayedIfAlive`, and it stops and resumes around touches. Tapping
 * an ad reports its id and opens its page in `WebViewActivity`. `scrollIndex`, `previousPage` and
 * `adList` are shared between the runnable, the page listener and the fetch coroutine.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.live.LiveAdvertisingModel
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentLiveAdBinding
import com.torleren.module.ApiCallback
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkAdvertisingAdapter
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.webview.WebViewActivity
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.defaultFactoryProducer
import kotlinx.coroutines.launch

class VerticalLiveADFragment : BaseAccessoryFragment() {

    private lateinit var binding: FragmentLiveAdBinding
    /**
     * Scoped to the activity's `ViewModelStore` under a fixed key, so any fragment in the activity
     * using the same key and class gets this same instance.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }
    private val scrollIntervalMillis = 3500L
    private var previousPage = 0
    /**
     * This is the page the runnable will show next.
     */
    private var scrollIndex = 0
    private val adList = arrayListOf<LiveAdvertisingModel>()

    private val scrollRunnable = AutoScrollRunnable()

    inner class AutoScrollRunnable : Runnable {

        override fun run() {
            // With `smoothScroll` false the page jumps at once; when the page changes,
            // `onPageSelected` runs and overwrites `scrollIndex` before the increment below.
            binding.vpBanner.setCurrentItem(scrollIndex, false)
            scrollIndex++
            postDelayedIfAlive(this, scrollIntervalMillis)
        }
    }

    private fun reportAdClickById(id: Int) {
        ServiceLocator.getLiveApi().setAdData(id).enqueue(ApiCallback())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without live detail, nothing is fetched and neither the page listener nor the touch
        // listener is installed.
        val mVideoDetailInfo = liveViewModel.liveData.value ?: return
        binding.vpBanner.pageMargin = 20
        CoroutineScopes.lifecycleScope(this).launch {
            // A null result or a null list leaves the banner untouched, and null entries are
            // dropped.
            ServiceLocator.getLiveApi().getActivityAds(mVideoDetailInfo.id.toString(), mVideoDetailInfo.action)
                .awaitLocalResult()?.filterNotNull()?.let {
                adList.clear()
                // Resets the selected dot so indicator indexes line up with the newly loaded list.
                previousPage = 0
                adList.addAll(it)
                // For an empty list, no adapter, no dots and no auto-scroll are set up.
                if (it.isNotEmpty()) {
                    binding.apply {
                        vpBanner.adapter = object : BaseIjkAdvertisingAdapter(it, vpBanner, requireContext()) {
                            override fun onAdvertSelected(position: Int) {
                                reportAdClickById(it[position].id)
                                startActivity(
                                    WebViewActivity.createIntent(requireContext(),
                                        it[position].title, "", it[position].page)
                                )
                            }
                        }
                        // Adds one dot per ad. The `MATCH_PARENT` sizes are overridden below to a
                        // height of 6 px and a weight of 12.
                        for (index in it.indices) {
                            val imageView = ImageView(requireContext())
                            imageView.setImageResource(R.drawable.bg_ijk_banner_unselect)
                            val layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                weight = 12f
                                height = 6
                                marginEnd = 6
                            }
                            imageView.layoutParams = layoutParams
                            llPoint.addView(imageView)
                        }
                        (llPoint.getChildAt(0) as ImageView).setImageResource(R.drawable.bg_ijk_banner_select)
                        // Auto-scrolling starts only once ads are shown.
                        postDelayedIfAlive(scrollRunnable, scrollIntervalMillis)
                    }
                }
            }
        }

        binding.vpBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.apply {
                    (llPoint.getChildAt(previousPage) as ImageView).setImageResource(R.drawable.bg_ijk_banner_unselect)
                    (llPoint.getChildAt(position % adList.size) as ImageView).setImageResource(R.drawable.bg_ijk_banner_select)
                    previousPage = (position % adList.size)
                    // A manual swipe thus moves the next automatic step to continue from the page
                    // the user chose.
                    scrollIndex = position % adList.size
                }
            }

        })
        // Pause auto-scrolling while the user touches the banner, resume on release.
        binding.vpBanner.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    postDelayedIfAlive(scrollRunnable, scrollIntervalMillis)
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    removeCallback(scrollRunnable)
                }
            }
            // Returning false leaves the event to the `ViewPager`, so swiping still works.
            false
        }
    }
}
