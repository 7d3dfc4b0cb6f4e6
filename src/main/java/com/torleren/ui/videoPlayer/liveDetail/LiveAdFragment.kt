/*
 * Shows a paged advert banner for the current live item: it fetches the adverts in a lifecycle
 * coroutine, builds the ViewPager adapter and a row of indicator dots, then auto-advances the
 * pager. The fragment's state is shared by three paths. The page-change listener keeps
 * previousPosition and currentPosition in the range 0 until adverts.size. AutoScrollTask moves the
 * pager to currentPosition and then re-posts itself. The touch handler pauses auto-scrolling while
 * a finger is down and resumes it after lift. Tapping an advert reports the click to the server
 * and opens its page in WebViewActivity.
 */
package com.torleren.ui.videoPlayer.liveDetail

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
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.live.LiveAdvertisingModel
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentLiveAdBinding
import com.torleren.module.ApiCallback
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.webview.WebViewActivity
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.getDefaultFactoryProducer
import kotlinx.coroutines.launch

class LiveAdFragment : BaseFragment() {
    /**
     * Delay in milliseconds between automatic page turns, and also the wait before auto-scrolling
     * resumes after a touch ends.
     */
    private val autoScrollDelay: Long = 3500

    //持有view绑定对象
    private lateinit var binding: FragmentLiveAdBinding

    /**
     * Index of the indicator dot currently drawn as selected, so onPageSelected can switch it back
     * to the unselected image.
     */
    private var previousPosition = 0

    /**
     * Next page AutoScrollTask moves to. onPageSelected sets it to the selected page modulo the
     * advert count, and each run of the task adds one to it.
     */
    private var currentPosition = 0

    /**
     * Filled once the fetch succeeds. onPageSelected reads its size to map pager positions to
     * dots.
     */
    private val adverts = mutableListOf<LiveAdvertisingModel>()

    /**
     * A single Runnable instance, so removing it as a callback cancels the same task that was
     * posted.
     */
    private val autoScrollTask = AutoScrollTask()

    /**
     * Uses the activity's ViewModelStore with a fixed key, so this fragment gets the same
     * LiveViewModel instance as any other caller using that store and key.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * ACTION_CANCEL is not handled, so auto-scrolling is re-posted only after ACTION_UP.
     */
    private fun onAdTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // 触摸到image时暂停自动轮播
                removeCallback(autoScrollTask)
            }
            MotionEvent.ACTION_UP -> {
                // 抬起后延迟恢复自动轮播
                postDelayedIfAlive(autoScrollTask, autoScrollDelay)
            }
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe or
        // tap itself.
        return false
    }

    private fun sendAdClick(adsId: Int) {
        // The request is enqueued with an ApiCallback and its result is not used here.
        ServiceLocator.liveApi.setAdData(adsId).enqueue(ApiCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without live data the method returns before any listener is attached and before any
        // fetch, so the banner stays empty.
        val liveData = viewModel.liveData.value ?: return
        binding.vpBanner.pageMargin = 20

        CoroutineScopes.lifecycleScope(this).launch {
            // This local list shadows the field; the field is filled from it just below.
            val adverts = ServiceLocator.liveApi.getActivityAds(liveData.id.toString(), liveData.action)
                .awaitLocalResult()?.filterNotNull() ?: return@launch
            this@LiveAdFragment.adverts.clear()
            this@LiveAdFragment.adverts.addAll(adverts)
            if (adverts.isEmpty()) {
                return@launch
            }


            // The adapter's callback indexes the fetched list by the position it is given.
            binding.vpBanner.adapter = object : BaseIjkAdvertisingAdapter(adverts, binding.vpBanner, requireContext()) {
                override fun onAdvertSelected(position: Int) {
                    sendAdClick(adverts[position].id)
                    startActivity(
                        WebViewActivity.createIntent(
                            requireContext(),
                            adverts[position].title,
                            "",
                            adverts[position].page
                        )
                    )
                }
            }

            // Each dot gets height 6 and a trailing margin of 6, and weight 12 shares the row's
            // width equally. For example, three adverts give three equal-width bars.
            for (index in adverts.indices) {
                val imageView = ImageView(requireContext())
                imageView.setImageResource(R.drawable.bg_ijk_banner_unselect)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams.weight = 12F
                layoutParams.height = 6
                layoutParams.marginEnd = 6
                imageView.layoutParams = layoutParams
                binding.llPoint.addView(imageView)
            }
            // The first dot starts selected to match page 0, and only then is the first
            // auto-scroll posted.
            val imageView = binding.llPoint.getChildAt(0) as ImageView
            imageView.setImageResource(R.drawable.bg_ijk_banner_select)
            postDelayedIfAlive(autoScrollTask, autoScrollDelay)
        }

        binding.vpBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                //滚动到指定页面,无论左移或右移广告指示点都会滚动,因此必须采取记录上一次指示点位置方法
                val previousImageView = binding.llPoint.getChildAt(previousPosition) as ImageView
                previousImageView.setImageResource(R.drawable.bg_ijk_banner_unselect)
                // Pager positions are reduced modulo the advert count. For example, with 3
                // adverts, position 4 selects dot 1, and both tracked positions become 1.
                val currentImageView = binding.llPoint.getChildAt(position.rem(adverts.size)) as ImageView
                currentImageView.setImageResource(R.drawable.bg_ijk_banner_select)
                previousPosition = position.rem(adverts.size)
                currentPosition = position.rem(adverts.size)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.vpBanner.setOnTouchListener { v, event -> onAdTouch(v, event) }
    }

    private inner class AutoScrollTask : Runnable {
        override fun run() {
            // Trace with 3 adverts: the first run sets item 0 and makes currentPosition 1. The
            // next run sets item 1, whose onPageSelected resets currentPosition to 1, and the
            // increment then makes it 2.
            binding.vpBanner.setCurrentItem(currentPosition, false)
            currentPosition += 1
            postDelayedIfAlive(this, autoScrollDelay)
        }
    }
}
