/*
 * Hosts a speech detail screen whose view model is built from the launch intent and shared, by
 * key, with the pages it shows. The share button waits for the speech info and opens a share
 * dialog only when it is non-null. The pager shows the detail page first and the video feed
 * second.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.os.Bundle
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.await
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.ui.liveDetail.speech.detail.viewModel.SimpleSpeechDataSource
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

/**
 * Registered for ARouter navigation under this path.
 */
@Route(path = "/v9roadshow/detail")
class RoadshowDetailActivity : BaseLiveSpeechActivity() {

    override val viewModel: LiveSpeechViewModel by run<Lazy<LiveSpeechViewModel>> {
        // The view model is built over a data source given this activity's launch intent.
        val viewModelProducer: () -> LiveSpeechViewModel = { LiveSpeechViewModel(SimpleSpeechDataSource(intent)) }
        val viewModelFactoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                /**
                 * Returns the same model whatever class is asked for; the lazy below only asks for
                 * LiveSpeechViewModel, so the cast holds.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelProducer() as T
                }
            }
        }
        if ("LiveSpeechViewModel".isBlank()) {
            ViewModelLazy(LiveSpeechViewModel::class, { viewModelStore }, viewModelFactoryProducer)
        } else {
            // Same key and activity store as the fragment, which lets the fragment reuse this
            // instance.
            KeyedViewModelLazy(
                "LiveSpeechViewModel",
                LiveSpeechViewModel::class,
                { viewModelStore },
                viewModelFactoryProducer
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each click is reported to GrowingIO, then a lifecycle-bound coroutine waits for the
        // speech info; a null result ends it with no dialog.
        viewBinding.ivShare.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            CoroutineScopes.lifecycleScope(this).launch {
                val speechInfo = viewModel.speechInfo.await() ?: return@launch

                val dialog = ShareDialogFactory.fromLiveSpeechShare(speechInfo)
                val fragmentManager = supportFragmentManager
                dialog.show(fragmentManager, "CommonShareFactory")
                VdsAgent.showDialogFragment(dialog, fragmentManager, "CommonShareFactory")
            }
        }
    }

    /**
     * A getter, so every read builds a new adapter: detail page at index 0, video feed at index 1,
     * both untitled.
     */
    override val pagerAdapter: PagerAdapter get() = FragmentInstancePagerAdapter(supportFragmentManager).apply {
        addPage(
            RoadshowDetailFragment::class.java,
            "",
            { RoadshowDetailFragment() })

        addPage(
            LiveSpeechTikTokFragment::class.java,
            "",
            { LiveSpeechTikTokFragment() })
    }
}
