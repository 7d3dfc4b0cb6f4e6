/*
 * Shows the speech's videos as a vertical feed, loaded from a view model shared with the hosting
 * activity, and scrolls to a video by id on request. If the list or its adapter is not ready, the
 * request is stored and replayed one frame after a refresh completes. holdAutoPlay keeps canPlay
 * false until that scroll is done.
 */
package com.torleren.ui.liveDetail.speech.detail

import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.view.Choreographer
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModelLazy
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.ui.base.tiktok.BaseTikTokVideoFragment
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.lambdaFunction.Action0
import kotlinx.coroutines.launch
import com.sydara.contentlistfragment.library.PageResult

class LiveSpeechTikTokFragment : BaseTikTokVideoFragment(), ExtendedPositionCallback {

    /**
     * Holds at most one deferred notifyPosition call; a newer deferral replaces the older one.
     */
    private var pendingAction: Action0? = null

    // 与所在 Activity 共享同一个 ViewModel
    private val viewModel: LiveSpeechViewModel by run<Lazy<LiveSpeechViewModel>> {
        // Looked up under this key in the activity's ViewModelStore, so once the activity has
        // created its model, this fragment gets that same instance rather than one from the
        // default factory.
        val factoryProducer = defaultFactoryProducer
        if ("LiveSpeechViewModel".isBlank()) {
            ViewModelLazy(LiveSpeechViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy(
                "LiveSpeechViewModel",
                LiveSpeechViewModel::class,
                { requireActivity().viewModelStore },
                factoryProducer
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun requestPage(page: Int, success: Consumer<PageResult<List<TikTokVideoInfo>>>, error: Consumer<Throwable>) {
        // The page number is not used: each request delivers the view model's list, or an empty
        // list when it returns null.
        CoroutineScopes.lifecycleScope(this).launch { success.accept(NetResult.create(viewModel.getVideoList() ?: emptyList())) }
    }

    /**
     * 滚动到 id 为 [position] 的视频；列表还没有 Adapter 时，先记下，等数据加载完成后再执行。
     */
    override fun notifyPosition(position: Int) {
        val models = this.items
        // With no items yet, the call is deferred until data has loaded.
        if (models.isEmpty()) {
            // The stored lambda re-enters this method, so both readiness checks run again on
            // replay.
            pendingAction = Action0 { notifyPosition(position) }
            return
        }

        val recyclerView = recyclerView
        if (recyclerView.adapter == null) {
            pendingAction = Action0 { notifyPosition(position) }
            return
        }

        // Matches on id, not index: with ids [7, 12], notifyPosition(12) scrolls to index 1; if no
        // id matches, nothing scrolls and auto-play stays held.
        models.indices.forEach {
            val model = models[it]
            if (model is TikTokVideoInfo && model.id == position) {
                recyclerView.scrollToPosition(it)
                // Playback restarts on the next frame, after the scroll has been applied.
                Choreographer.getInstance().postFrameCallback {
                    suppressAutoPlay = false
                    resetAndPlay()
                }
                return
            }
        }
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        if (items.size > 0 && pendingAction != null) {
            // 渲染后调用
            Choreographer.getInstance().postFrameCallback {
                pendingAction!!.call()
                pendingAction = null
            }
        }
    }

    // 定位到目标视频之前不自动播放。
    private var suppressAutoPlay = false
    /**
     * Returns false while suppressAutoPlay is set, whatever the base class decides.
     */
    override fun canPlay(): Boolean {
        return super.canPlay() && !suppressAutoPlay
    }

    // 抑制自动播放，直到 notifyPosition 定位完成。
    override fun holdAutoPlay() {
        suppressAutoPlay = true
    }
}
