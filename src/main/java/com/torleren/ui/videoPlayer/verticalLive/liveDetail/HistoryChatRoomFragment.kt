/*
 * Provides the replay version of the chat-room comment area. In onCreate it builds a
 * ChatHistoryLoader from the view model's current live-detail value, unless that value's action is
 * "live". When ChatRoomFragment asks for history through loadHistoryComments, the loader's
 * comments are added to commentList, and load-more is disabled when the loader reports nothing.
 * Without a loader, the fragment only posts HideLoading.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail

import android.os.Bundle
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.live.LiveComment
import com.torleren.bean.video.LiveDetailInfo

/**
 * 回放版本的评论区。
 */
class HistoryChatRoomFragment : ChatRoomFragment() {

    /**
     * 聊天记录[Loader]，用于加载聊天记录。
     */
    private var historyLoader: ChatHistoryLoader? = null

    /**
     * Relies on onCreate having run first, because historyLoader is assigned only there.
     */
    override fun loadHistoryComments(adapter: WrapperAdapter) {
        if (historyLoader != null) {
            historyLoader!!.loadChatHistory(object : HistoryCallback {
                override fun onEmpty() {
                    adapter.setLoadMoreEnabled(false)
                }

                override fun onCommentsLoaded(comments: List<LiveComment>) {
                    commentList.addAll(comments)
                }
            })
        } else {
            // 打个容错
            this.postIfAlive(HideLoading(adapter))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value: LiveDetailInfo? = viewModel.liveData.value
        // A null value also passes this check, since null?.action is not "live", so the loader is
        // created with a null info.
        if (value?.action != "live") {
            historyLoader = ChatHistoryLoader(requireContext(), value)
        }
    }

    class HideLoading(private val adapter: WrapperAdapter) : Runnable {
        override fun run() {
            adapter.setLoadMoreEnabled(false)
        }
    }

}
