/*
 * Fragment showing a roadshow's detail page, backed by a LiveSpeechViewModel kept in the host
 * activity's ViewModelStore under the key "LiveSpeechViewModel". onCreateView inflates the
 * binding, and onViewCreated then builds a header binder and a content binder and binds the header
 * from the already loaded speechInfo. After that it shows the refresh spinner and waits for the
 * next speechInfo value to fill both binders. Pull-to-refresh asks the view model to reload and
 * repeats that wait. Item clicks either report an id to a host activity that implements
 * PositionCallback or route to a video screen.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.nextValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.syncRefreshEnabled
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.user.LiveSpeechTalker
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.component_liveproxy.databinding.FragmentLiveSpeechDetailBinding
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.defaultFactoryProducer
import kotlinx.coroutines.launch

/**
 * 路演详情(内容页)
 *
 * 使用的viewModel与宿主Activity共享
 */
class RoadshowDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the binders and loadContent read it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentLiveSpeechDetailBinding

    private lateinit var headerBinder: LiveSpeechHeaderBinder

    private lateinit var contentBinder: RoadshowDetailBinding

    /**
     * 共享宿主Activity的ViewModel
     */
    private val viewModel: LiveSpeechViewModel by run {
        val factoryProducer = defaultFactoryProducer
        if ("LiveSpeechViewModel".isBlank()) {
            ViewModelLazy(
                LiveSpeechViewModel::class,
                { requireActivity().viewModelStore },
                factoryProducer
            )
        } else {
            // The key literal is not blank, so this keyed branch is the one taken, keeping the
            // instance under "LiveSpeechViewModel" in the activity's store.
            KeyedViewModelLazy(
                "LiveSpeechViewModel",
                LiveSpeechViewModel::class,
                { requireActivity().viewModelStore },
                factoryProducer
            )
        }
    }


    /**
     * Does nothing when the fragment is detached or the activity does not implement
     * PositionCallback.
     */
    private fun notifyHostActivity(position: Int) {
        val host = activity
        if (host is PositionCallback) {
            host.notifyPosition(position)
        }
    }

    private fun showSummaryDialog(view: View) {
        VdsAgent.lambdaOnClick(view)
        val speechInfo = viewModel.speechInfo.value
        if (speechInfo != null) {
            // Integer math on the measured decor height: 2000 px gives 1200 px. Nothing is shown
            // while speechInfo has no value.
            val maxHeight = requireActivity().window.decorView.measuredHeight * 3 / 5
            val dialog = LiveSpeechSummaryDialog.newInstance(speechInfo.summary, maxHeight)
            val fragmentManager = childFragmentManager
            dialog.show(fragmentManager, "LiveSpeechSummaryDialog")
            VdsAgent.showDialogFragment(dialog, fragmentManager, "LiveSpeechSummaryDialog")
        }
    }

    private fun refreshContent() {
        viewModel.loadSpeechInfo()
        loadContent(binding.swipeRefresh)
    }

    @SuppressLint("CheckResult")
    private fun loadContent(refresher: SwipeRefreshLayout) {
        // Waits in a coroutine launched through CoroutineScopes.lifecycleScope for speechInfo's
        // next value. A null result returns early, so the spinner is not turned off in that case.
        CoroutineScopes.lifecycleScope(this).launch {
            val lastEventOrNull = viewModel.speechInfo.nextValue() ?: return@launch

            headerBinder.bindInfo(lastEventOrNull)
            contentBinder.bindSpeechInfo(lastEventOrNull)
            refresher.isRefreshing = false

            contentBinder.bindSpeechInfo(lastEventOrNull)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveSpeechDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeHeader.tvSpeech.text = "路演"

        binding.swipeRefresh.setOnApplyWindowInsetsListener(::onApplyInsets)

        binding.includeHeader.root.fitsSystemWindows = true

        headerBinder = LiveSpeechHeaderBinder(host = this,
            viewBinding = binding,
            onClickMore = { showSummaryDialog(it) })

        // The non-null assertion throws if the shared view model has no speechInfo yet when the
        // view is created.
        headerBinder.bindInfo(viewModel.speechInfo.value!!)

        contentBinder = object : RoadshowDetailBinding(requireContext(), binding.rvContent) {

            override fun onVideoClick(info: LiveSpeechVideoInfo) {
                // Videos with len_type 2 are handled by the host activity by id, like TikTok
                // items. All other videos open the "/video/gateway" route with the id.
                if (info.len_type == 2) {
                    notifyHostActivity(info.id)
                    return
                }
                ARouter.getInstance().build("/video/gateway").withInt("id", info.id).navigation()
            }

            override fun onTikTokClick(info: TikTokVideoInfo) {
                notifyHostActivity(info.id)
            }

            override fun onTalkerClick(talker: LiveSpeechTalker) {
            }
        }

        val swipeRefresh = binding.swipeRefresh
        val appBar = binding.appBar
        appBar.syncRefreshEnabled(swipeRefresh)

        swipeRefresh.setOnRefreshListener { refreshContent() }

        // Turned on before loadContent starts; loadContent clears it once a value has been bound.
        swipeRefresh.isRefreshing = true
        loadContent(swipeRefresh)
    }

    /**
     * Replaces the refresh layout's own inset handling and hands the insets on unchanged.
     */
    private fun onApplyInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }
}
