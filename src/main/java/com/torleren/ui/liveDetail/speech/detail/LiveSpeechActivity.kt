/*
 * Shows the details of one live speech in a paged screen. The view model is created lazily from
 * the launching intent through a custom factory and kept under a fixed key. A getter supplies a
 * two-page fragment adapter. The share button waits for the speech info and opens a share dialog
 * only when it is present. createIntent is the entry point that puts the info into that intent.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.await
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.ui.liveDetail.speech.detail.viewModel.RemoteSpeechDataSource
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc    : 直播详情
 * </pre>
 */
@Route(path = "/live/speech")
class LiveSpeechActivity : BaseLiveSpeechActivity() {

    override val viewModel: LiveSpeechViewModel by run {
        // 工厂方法。
        val factoryProducer = {
            // 返回 ViewModel 的工厂类
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Hands over the activity's own intent, so the data source receives the extras
                    // that createIntent stored.
                    return LiveSpeechViewModel(RemoteSpeechDataSource(intent)) as T
                }
            }
        }
        // key 为空时使用默认的 ViewModelLazy，否则按 key 区分实例
        val key = "LiveSpeechViewModel"
        // The key is a non-blank constant, so the keyed branch is always taken and the instance is
        // stored in viewModelStore under that key.
        val lazy: Lazy<LiveSpeechViewModel> = if (key.isBlank())
            ViewModelLazy(LiveSpeechViewModel::class, { viewModelStore }, factoryProducer)
        else
            KeyedViewModelLazy(key, LiveSpeechViewModel::class, { viewModelStore }, factoryProducer)
        lazy
    }

    /**
     * A custom getter, so each access builds a new adapter holding the detail page and the second
     * page, in that order.
     */
    override val pagerAdapter: PagerAdapter get() = FragmentInstancePagerAdapter(supportFragmentManager).apply {
        addPage(LiveSpeechDetailFragment::class.java, "") { LiveSpeechDetailFragment() }
        addPage(LiveSpeechTikTokFragment::class.java, "") { LiveSpeechTikTokFragment() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivShare.setOnClickListener {
            CoroutineScopes.lifecycleScope(this@LiveSpeechActivity).launch {
                // Waits inside a coroutine tied to this activity's lifecycle until the speech info
                // is available.
                val speechInfo = viewModel.speechInfo.await()

                // With no info there is nothing to share, so the click does nothing.
                if (speechInfo == null)
                    return@launch

                ShareDialogFactory.fromLiveSpeech(speechInfo).show(supportFragmentManager, "CommonShareFactory")
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, liveSpeechInfo: LiveSpeechInfo): Intent =
            Intent(context, LiveSpeechActivity::class.java).apply {
                // Uses the "detail" key, and putExtra only takes LiveSpeechInfo if it is
                // Parcelable or Serializable.
                putExtra("detail", liveSpeechInfo)
            }
    }
}
