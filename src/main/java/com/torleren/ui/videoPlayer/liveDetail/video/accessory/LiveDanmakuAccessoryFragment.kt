/*
 * Shows danmaku over the live player. Once the view exists, it creates a DanmakuStyler and
 * installs its proxy into danmakuContext, along with a sync source read from the player. It then
 * mirrors the renderer's play state onto the danmaku view. For action "record" it prepares an
 * empty parser and fetches the danmaku list in a lifecycle coroutine. The items are added at once,
 * or through PendingDanmakuCallback once preparation finishes; both paths share one list and lock.
 * Any other action only prepares the empty parser, and pausing or stopping is skipped while the
 * stream is live.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.DanmakuInfo
import com.torleren.retrofitUtil.awaitBody
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.BaseDanmakuAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.RenderHost
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.getDefaultFactoryProducer
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.AbsDanmakuSync
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus

class LiveDanmakuAccessoryFragment : BaseDanmakuAccessoryFragment() {

    /**
     * Log tag for this fragment; the companion helpers also read it.
     */
    private val tag = "KW_LiveDanmakuAccF"

    /**
     * Fetched from the activity's store under a fixed key, so it is the same instance as any other
     * holder using that key; it is created on first access.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * Stays null until onViewCreated finds a danmaku view, so configuration changes before that
     * are ignored.
     */
    private var danmakuStyler: DanmakuStyler? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        danmakuStyler?.applyConfiguration(newConfig)
    }

    /**
     * Callback that reacts to nothing.
     */
    class EmptyDanmakuCallback : DrawHandler.Callback {

        override fun danmakuShown(danmaku: BaseDanmaku) {
        }

        override fun prepared() {
        }

        override fun drawingFinished() {
        }

        override fun updateTimer(timer: DanmakuTimer) {
        }
    }

    /**
     * 将[preparedDanmakuList]中的弹幕加载至[danmakuView]中，并在加载完成后清空[preparedDanmakuList]。
     */
    class PendingDanmakuCallback(
        private val preparedDanmakuList: ArrayList<BaseDanmaku>,
        private val fragment: LiveDanmakuAccessoryFragment,
        private val danmakuView: IDanmakuView
    ) : DrawHandler.Callback {

        /**
         * Runs after the view finishes preparing. It drains items that arrived too early, under
         * the same lock that loadRecordDanmakus holds while checking isPrepared, so a batch is
         * either added directly or queued here.
         */
        override fun prepared() {
            synchronized(preparedDanmakuList) {
                if (preparedDanmakuList.isNotEmpty()) {
                    fragment.loadDanmakus(danmakuView, preparedDanmakuList)
                    preparedDanmakuList.clear()
                }
            }
        }

        override fun danmakuShown(danmaku: BaseDanmaku) {
        }

        override fun drawingFinished() {
        }

        override fun updateTimer(timer: DanmakuTimer) {
        }
    }

    /**
     * Parser that yields an empty collection, letting the view prepare immediately and receive
     * items later via addDanmaku.
     */
    class DefaultDanmakuParser : BaseDanmakuParser() {
        override fun parse(): IDanmakus {
            return Danmakus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val danmakuView = danmakuView
        // Without a danmaku view there is no styler, sync or loading.
        danmakuView ?: return

        // 创建直播弹幕渲染器样式.
        DanmakuStyler(requireActivity(), danmakuView).also { this.danmakuStyler = it }.let {
            // The cache stuffer calls the styler's proxy around each draw, which is how styling
            // reaches every danmaku.
            danmakuContext
                .setCacheStuffer(SpannedCacheStuffer(), it.listener)
                .setDanmakuSync(object : AbsDanmakuSync() {
                    override fun getSyncState(): Int {
                        // Queried again on each call, so the state follows both the live flag and
                        // the player's playing state.
                        return if (viewModel.liveData.value?.isLiving == true || renderer.mediaController.isPlaying)
                            2
                        else
                            1
                    }

                    override fun getUptimeMillis(): Long {
                        // The danmaku timeline follows the player's position in milliseconds.
                        return renderer.mediaController.currentPosition.toLong()
                    }

                    override fun isSyncPlayingState(): Boolean {
                        return true
                    }
                })
        }
        val renderer = renderer
        // 弹幕播放状态同步.
        renderer.playState.observe(viewLifecycleOwner) {
            // Runs on every playState emission while the view lifecycle is active.
            syncPlaybackState(renderer, danmakuView, this, it)
        }

        // With no live data yet, no parser is prepared and nothing is loaded.
        val liveData = viewModel.liveData.value ?: return

        // Any action other than "record", including null, takes the live path.
        if (liveData.action != "record") { // 直播.
            setupDefaultParser(danmakuView)
        } else {//点播.
            loadRecordDanmakus(danmakuView)
        }
    }

    /**
     * 加载弹幕列表.
     */
    private fun loadNetworkDanmakus(
        danmakuView: IDanmakuView
    ) {
        danmakuView.setCallback(EmptyDanmakuCallback())
        danmakuView.prepare(object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                LogDispatcher.info(tag, "parse: network is loading.")
                @Suppress("BlockingMethodInNonBlockingContext")
                val body =
                    ServiceLocator.getLiveApi().getBulletScreen(viewModel.liveData.value?.id ?: 0).awaitBody(requireContext())
                LogDispatcher.info(tag, "parse: network loaded.")
                // 已准备好的弹幕列表
                val preparedDanmakuList = body?.filterNotNull()
                val parser = Danmakus()
                synchronized(parser.obtainSynchronizer()) {
                    preparedDanmakuList?.forEachIndexed { index, danmakuInfo ->
                        parser.addItem(createDanmaku(danmakuInfo).apply {
                            this.index = index
                        })
                    }
                }
                LogDispatcher.info(tag, "parse: ${parser.size()}")
                return parser
            }
        }, danmakuContext)
    }

    /**
     * 加载弹幕列表.
     */
    private fun loadRecordDanmakus(danmakuView: IDanmakuView) {
        // 已准备好的弹幕列表.
        val preparedDanmakuList = ArrayList<BaseDanmaku>()

        // The callback is set before prepare so the prepared event cannot be missed.
        danmakuView.setCallback(PendingDanmakuCallback(preparedDanmakuList, this, danmakuView))
        setupDefaultParser(danmakuView)

        // The coroutine is bound to this fragment's lifecycle and runs on the main thread.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            // A null result adds nothing; null entries inside the list are dropped.
            val danmakuInfoList: List<DanmakuInfo>? =
                ServiceLocator.getLiveApi().getBulletScreen(viewModel.liveData.value?.id ?: 0).awaitLocalResult()?.filterNotNull()

            if (danmakuInfoList != null) {
                val fragment = this@LiveDanmakuAccessoryFragment
                val preparedList = danmakuInfoList.map { createDanmaku(it) }
                synchronized(preparedDanmakuList) {
                    // If preparation already finished, the items are added now; otherwise they
                    // wait for PendingDanmakuCallback.prepared.
                    if (danmakuView.isPrepared) {
                        fragment.loadDanmakus(danmakuView, preparedList)
                    } else {
                        preparedDanmakuList.addAll(preparedList)
                    }
                }
            }
        }
    }

    /**
     * 设置默认弹幕解析器.[DefaultDanmakuParser]
     */
    private fun setupDefaultParser(danmakuView: IDanmakuView) {
        // Prepares the view with an empty danmaku set.
        danmakuView.prepare(DefaultDanmakuParser(), danmakuContext)
    }

    companion object {
        /**
         * 添加弹幕.
         */
        private fun LiveDanmakuAccessoryFragment.loadDanmakus(danmakuView: IDanmakuView, danmakuList: List<BaseDanmaku>) {
            LogDispatcher.info(tag, "loadDanmakuList: ${danmakuList.size}")
            // Items are added in list order.
            danmakuList.forEach(danmakuView::addDanmaku)
        }

        /**
         * 同步弹幕播放状态与[RenderHost]的播放状态.
         */
        private fun syncPlaybackState(
            renderer: RenderHost<*>,
            danmakuView: IDanmakuView,
            fragment: LiveDanmakuAccessoryFragment,
            playState: Int?
        ) {
            when (playState) {
                // 播放.
                5 -> {
                    // Example: the player is at 10000 ms and the danmaku at 9600 ms, a gap of 400
                    // > 300, so the view seeks to 10000; a 200 ms gap only resumes.
                    if (abs(renderer.mediaController.currentPosition - danmakuView.currentTime) > 300L) {
                        danmakuView.seekTo(renderer.mediaController.currentPosition.toLong())
                    }
                    // Resume happens on every playing emission, with or without a seek.
                    danmakuView.resume()
                }
                // 暂停.
                6, 3 -> {
                    // 不是直播，或者直播结束时，弹幕才需要暂停.
                    if (fragment.viewModel.liveData.value?.isLiving != true) {
                        // While live, danmaku keep running even if the player reports a pause.
                        danmakuView.pause()
                    }
                }
                // 停止.
                -1, 7 -> {
                    // 不是直播，或者直播结束时，弹幕才需要停止.
                    if (fragment.viewModel.liveData.value?.isLiving != true) {
                        // The view is stopped only when the live flag is not true.
                        danmakuView.stop()
                    }
                }
            }
        }
    }
}
