/*
 * Runs a paged vertical video list in which one BannerVideoView, placed under the list, plays the
 * item that is fully visible. Scroll listeners shift that view along with the list and, once
 * scrolling stops, reset it and play the item now in view. Refresh, resume, pause and view
 * destruction each release or start playback. Playback goes through helper, which receives a start
 * action and an end action. Start opens a RoomEnterReporter and keeps it in videoPlayer; end and
 * later releases finish and report its timing.
 */
package com.torleren.ui.base.tiktok

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.MediaProvider
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.component_tiktok.R
import com.torleren.module.RoomEnterReporter
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.smoothScrollToPositionAtTop
import com.torleren.util.lambdaFunction.Action0
import com.torleren.util.reflect.TypeArgumentResolver
import com.torleren.util.reflect.TypeBoundsContract
import com.torleren.util.reflect.filterInstances
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.widget.video.BannerVideoView

/**
 * transform is shared by the lazily built helper and by the static preload call after each
 * refresh.
 */
abstract class BaseTikTokNewApiFragment<TikTokVideoInfo : BaseTikTokVideoInfo>(
        private val transform: VideoUrlTransform<TikTokVideoInfo>
) : ContentListNewApiFragment() {

    /**
     * 视频列表允许添加的视频内容的类型。
     */
    private val fragmentClass: TypeBoundsContract<TikTokVideoInfo> = TypeArgumentResolver.resolve<TikTokVideoInfo>(BaseTikTokNewApiFragment::class.java, javaClass, 0)

    /**
     * 视频窗口
     */
    lateinit var bannerVideoView: BannerVideoView

    /**
     * 视频下载和播放辅助类。
     */
    private val helperLazy = lazy { BannerVideoController(requireContext(), transform) }


    /**
     * 可显示的内容
     */
    val items = mutableListOf<Any>()

    /**
     * The controller is built on first read because requireContext throws before the fragment is
     * attached, so the first read must happen while attached.
     */
    val helper: BannerVideoController<TikTokVideoInfo> get() = helperLazy.value

    companion object {
        /**
         * This is the start action for playHolder. It takes the fragment as an explicit parameter
         * and stores the new reporter in fragment.videoPlayer. Later finishTiming calls then
         * measure against the video view's position at that moment.
         */
        private fun <TikTokVideoInfo:BaseTikTokVideoInfo> startPlayback(
            holder:TiktokViewHolder<TikTokVideoInfo>,
            fragment: BaseTikTokNewApiFragment<TikTokVideoInfo>,
            info:TikTokVideoInfo
        ) {
            holder.hideCover()
            fragment.bannerVideoView.keepScreenOn = true

            // 记录播放开始
            fragment.videoPlayer = RoomEnterReporter(fragment.requireActivity(), info).apply {

                startTiming(0)

            }

            // 通知媒体模块开始播放
            val provider = ARouter.getInstance().build("/media/iProvider").navigation() as MediaProvider
            // The MediaProvider is looked up by route each time, and the broadcast it builds goes
            // out on every playback start.
            fragment.requireContext().sendBroadcast(provider.buildIntent())
        }
    }

    /**
     * This is the reporter for the playback in progress. It is null until a start action runs and
     * again after the end action clears it.
     */
    private var videoPlayer: RoomEnterReporter? = null

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        // 刷新数据后预下载
        BannerVideoController.preload(requireContext(), transform, items.filterInstances(fragmentClass))
        // 释放当前已在播放的播放器
        releasePlayer()
        // Old playback is torn down before the delayed replay, so items from before the refresh do
        // not keep playing.
        bannerVideoView.releaseVideoView(false)
        // 延迟后自动播放当前条目
        postDelayed({
            // The conditions are checked again inside the callback, because the fragment may be
            // hidden or paused during the 800 delay.
            if (canPlay() && isVisible && isResumed)
                playCurrentItem(true)
        }, 800)
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig =
        config.withOffset(2).withEmptyContentClickBack(false)

    /**
     * With PagerSnapHelper, the first completely visible position is the snapped page. While no
     * item is fully visible the position is -1, no holder is found, and nothing plays.
     */
    private fun playCurrentItem(blockDisabled: Boolean) {
        // 检查已显示
        if (view == null)
            return
        val recyclerView = recyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            ?: return // 检查Holder
        val holder = recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstCompletelyVisibleItemPosition()) as? TiktokViewHolder<TikTokVideoInfo>
            ?: return // 执行播放
        // Holder可能已被回收复用，需要检查item非空
        if (holder.item == null)
            // A holder found at a position can still have no bound item. Playing it would have
            // nothing to show.
            return
        playHolder(holder, blockDisabled)
    }

    /**
     * 是否允许播放。
     */
    open fun canPlay(): Boolean {
        // 当前视频是否允许播放
        return helper.isDownloadBlocked()
    }

    /**
     * 重置当前窗口，并播放当前条目中的视频内容。
     */
    fun resetAndPlay() {
        // 检查已显示
        if (view == null)
            return
        // 清空窗口
        bannerVideoView.translationY = 0f
        // translationY is reset before releasing so that the offset built up by onScrolled is
        // undone and the video view lines up with the snapped item again.
        releasePlayer()
        bannerVideoView.releaseVideoView(true)

        playCurrentItem(true)
    }

    /**
     * 播放[holder]中的视频内容。
     */
    fun playHolder(holder: TiktokViewHolder<TikTokVideoInfo>, blockDisabled: Boolean) {
        // 检查已显示
        if (view == null)
            return

        // Item, cover and position are captured before the actions are built, so the end action
        // scrolls relative to the item that started.
        val lastItem = holder.item
        val imageView = holder.imageView
        val position = holder.bindingAdapterPosition

        // A negative bindingAdapterPosition means the holder is not bound to a position, so
        // playback is abandoned.
        if (position < 0 || lastItem == null) return

        // Switching videos closes the earlier reporter first. Its timing ends at the view's
        // current position and is reported before a new start action replaces it.
        videoPlayer?.apply {
            finishTiming(bannerVideoView.currentPosition.toLong())
            // Report
            reportEnter()
        }

        val fragment = this@BaseTikTokNewApiFragment
        val start = Action0 { startPlayback(holder, fragment, lastItem) }
        val end = Action0 {
            holder.showCover()
            if (view != null) {
                // 播放完成后滚动到下一条
                recyclerView.smoothScrollToPositionAtTop(position + 1)
            }
            bannerVideoView.keepScreenOn = false
            videoPlayer?.apply {
                finishTiming(bannerVideoView.currentPosition.toLong())
                // Report
                reportEnter()
            }
            // Clearing the reporter stops a later playHolder or releasePlayer from finishing and
            // reporting the same reporter twice.
            videoPlayer = null
        }

        // onRefreshComplete and resetAndPlay pass true and take the fallback path. onResume passes
        // false.
        val result = if (blockDisabled)
            helper.playVideoWithFallback(
                bannerVideoView, imageView, lastItem,
                start, end
            )
        else
            helper.playVideo(
                bannerVideoView, imageView, lastItem,
                start, end
            )
        // A false result restores the holder's overlay and clears the screen flag that start may
        // have set.
        if (!result) {
            holder.showCover()
            bannerVideoView.keepScreenOn = false
        }
    }

    /**
     * 释放当前播放的视频
     */
    fun releasePlayer() {
        // 检查已显示
        if (view != null) {
            bannerVideoView.pauseVideo()
            bannerVideoView.keepScreenOn = false
            // The timing is finished here but not reported. videoPlayer is kept, so the next
            // playHolder finishes it again and reports it.
            videoPlayer?.finishTiming(bannerVideoView.currentPosition.toLong())
            // 重置当前播放状态
            val recyclerView = recyclerView
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                ?: return // 检查Holder
            val holder = recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstCompletelyVisibleItemPosition()) as? TiktokViewHolder<TikTokVideoInfo>
            if (holder != null && holder.item != null) {
                holder.showCover()
                bannerVideoView.keepScreenOn = false
            }
        }

        helper.resetVideo(bannerVideoView)

    }

    override fun onDestroyView() {
        // Missing downloads are handed to the helper first. The player and video view are then
        // released while the views still exist, and only after that is super called.
        helper.downloadMissing(items.filterInstances(fragmentClass))
        releasePlayer()
        bannerVideoView.releaseVideoView(true)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops playback, and onResume restarts the current item only if canPlay allows
        // it.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (canPlay())
            playCurrentItem(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = recyclerView
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // Glide preloads covers up to 5 items ahead. Only BaseTikTokVideoInfo items get a cover
        // request; all other items return null and are skipped.
        recyclerView.addOnScrollListener(RecyclerViewPreloader(this,
                object : ListPreloader.PreloadModelProvider<Any> {
                    override fun getPreloadItems(position: Int) =
                            items

                    override fun getPreloadRequestBuilder(item: Any) =
                            if (item is BaseTikTokVideoInfo) this@BaseTikTokNewApiFragment.requestManagerFor().load(item.cover) else null
                }, ViewPreloadSizeProvider<Any>(recyclerView), 5))
        // 视频播放窗口
        val layoutRoot = view.findViewById<FrameLayout>(R.id.baseList_root)
        bannerVideoView = BannerVideoView(requireContext())
        // The view is added at index 0 of the FrameLayout, so it is drawn beneath the children
        // added earlier, such as the list.
        layoutRoot.addView(bannerVideoView, 0)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val videoView = bannerVideoView

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll that settles restarts playback, including the smooth scroll started
                // by the end action.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    resetAndPlay()
            }

            // dy is positive when the content moves up. Subtracting it keeps the video over its
            // item: a 30 px scroll gives translationY -30, and resetAndPlay sets it back to 0.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 播放窗口跟随列表滚动
                videoView.translationY += -dy
            }
        })
    }
}
