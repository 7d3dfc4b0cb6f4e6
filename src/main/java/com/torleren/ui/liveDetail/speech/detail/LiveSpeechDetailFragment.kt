/*
 * Shows a live speech's detail screen: a header and a content list, both filled from speechInfo in
 * the view model it shares with the host activity, plus swipe-to-refresh. onViewCreated builds the
 * header and content binders first, then starts the first load; a refresh asks the view model to
 * reload and rebinds both binders from the next speechInfo value. Video and short-video clicks are
 * either passed up to the host activity through PositionCallback or sent to a router path. The
 * header's click listener opens a summary dialog sized from the window height.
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
import com.torleren.util.kotlin.getDefaultFactoryProducer
import kotlinx.coroutines.launch

class LiveSpeechDetailFragment : BaseFragment() {
    private lateinit var viewBinding: FragmentLiveSpeechDetailBinding
    private lateinit var mHeaderBinding: LiveSpeechHeaderBinder
    private lateinit var mContentBinding: SpeechDetailBinding

    // Shared with the activity, stored under the key "LiveSpeechViewModel"
    private val viewModel: LiveSpeechViewModel by if ("LiveSpeechViewModel".isBlank()) {
        ViewModelLazy(
            LiveSpeechViewModel::class,
            { requireActivity().viewModelStore },
            getDefaultFactoryProducer()
        )
    } else {
        KeyedViewModelLazy(
            "LiveSpeechViewModel",
            LiveSpeechViewModel::class,
            { requireActivity().viewModelStore },
            getDefaultFactoryProducer()
        )
    }

    /**
     * Does nothing when the host activity does not implement PositionCallback.
     */
    private fun notifyActivity(id: Int) {
        (activity as? PositionCallback)?.notifyPosition(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        viewBinding = FragmentLiveSpeechDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.swipeRefresh.setOnApplyWindowInsetsListener { v, insets ->
            onApplyInsets(v, insets)
        }

        viewBinding.includeHeader.root.fitsSystemWindows = true

        mHeaderBinding = LiveSpeechHeaderBinder(
            this,
            viewBinding,
            View.OnClickListener {
                showSummaryDialog(it)
            }
        ).also {
            // The `!!` requires speechInfo to already hold a value when the view is created; a
            // null here throws before any load starts.
            it.bindInfo(viewModel.speechInfo.value!!)
        }

        mContentBinding = object : SpeechDetailBinding(requireContext(), viewBinding.rvContent) {
            override fun onVideoClick(info: LiveSpeechVideoInfo) {
                // A len_type of 2 hands the id to the host activity; every other value opens the
                // "/video/gateway" route with the id as an int extra.
                if (info.len_type == 2) {
                    notifyActivity(info.id)
                } else {
                    ARouter.getInstance().build("/video/gateway")
                        .withInt("id", info.id)
                        .navigation()
                }
            }

            override fun onTikTokClick(info: TikTokVideoInfo) = notifyActivity(info.id)
            override fun onTalkerClick(talker: LiveSpeechTalker) {}
        }

        viewBinding.swipeRefresh.setOnRefreshListener {
            refreshData()
        }
        viewBinding.appBar.syncRefreshEnabled(viewBinding.swipeRefresh)
        // The indicator is turned on before the first load, and loadData turns it off again
        // once the next value arrives.
        viewBinding.swipeRefresh.isRefreshing = true
        loadData(viewBinding.swipeRefresh)
    }

    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        return insets
    }

    /**
     * 刷新数据。
     */
    private fun refreshData() {
        // The reload is requested first, and loadData then waits for the next speechInfo value and
        // rebinds from it.
        viewModel.loadSpeechInfo()
        loadData(viewBinding.swipeRefresh)
    }

    @SuppressLint("CheckResult")
    private fun loadData(swipeRefreshLayout: SwipeRefreshLayout) {
        CoroutineScopes.lifecycleScope(this).launch {
            // If the value received is null, nothing is rebound; the refresh indicator is turned
            // off either way.
            viewModel.speechInfo.nextValue()?.let { info ->
                mHeaderBinding.bindInfo(info)
                mContentBinding.bindSpeechInfo(info)
                swipeRefreshLayout.isRefreshing = false
                mContentBinding.bindSpeechInfo(info)
            }
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showSummaryDialog(view: View) {
        VdsAgent.lambdaOnClick(view)
        // While speechInfo holds no value, the click opens nothing.
        viewModel.speechInfo.value?.let { info ->
            val height = requireActivity().window.decorView.measuredHeight
            // The multiply happens before the integer divide, so a 2000 px decor view gives 1200
            // and a 1999 px one gives 5997 / 5 = 1199; a view not yet measured gives 0.
            val dialogHeight = height * 3 / 5
            // The summary may be null, and it is passed through to the dialog's arguments
            // unchanged.
            val dialog = LiveSpeechSummaryDialog.newInstance(info.summary, dialogHeight)
            dialog.show(childFragmentManager, "LiveSpeechSummaryDialog")
            VdsAgent.showDialogFragment(dialog, childFragmentManager, "LiveSpeechSummaryDialog")
        }
    }
}
