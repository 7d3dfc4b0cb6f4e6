package com.torleren.ui.videoPlayer.verticalLive.liveDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveHistoryEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.bean.live.LiveComment
import com.torleren.component_live.databinding.FragmentVerticalLiveChatRoomBinding
import com.torleren.component_live.databinding.ItemVerticalLiveChatRoomAnnouncementBinding
import com.torleren.component_live.databinding.ItemVerticalLiveChatRoomMoreBinding
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomListener
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 竖版直播的评论区：最新的评论在最下方，向上滑到顶时加载更早的评论（[loadHistoryComments]）。
 * 宿主把 [chatRoomListener] 加到聊天室，自己发出的评论经 [addComment] 加入。
 */
open class ChatRoomFragment : BaseAccessoryFragment() {

    protected val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    private lateinit var viewBinding: FragmentVerticalLiveChatRoomBinding

    /** 评论，新的在前（列表倒排，第0条显示在最下方）；加入的评论随即显示。 */
    protected val commentList: MutableList<LiveComment> = object : ArrayList<LiveComment>() {
        override fun addAll(elements: Collection<LiveComment>): Boolean {
            val start = size
            return super.addAll(elements).also { listAdapter.notifyItemRangeInserted(start, elements.size) }
        }
    }

    private val listAdapter = MultiTypeAdapter(commentList).apply { register(LiveComment::class.java, LiveCommentBinder()) }

    /** 聊天室里别人的发言，和管理员的清屏。 */
    val chatRoomListener: ChatRoomListener = object : ChatRoomListener {
        override fun onSpeak(event: PolyvSpeakEvent, msg: CharSequence) {
            val user = event.user
            // userId 形如 "<uid>_mid<mid>" 时取出用户和会员等级
            val ids = user.userId.orEmpty().split("_mid").map { it.toIntOrNull() ?: 0 }
            addComment(LiveComment(0, ids[0], ids.getOrElse(1) { 0 }, user.nick, msg, event.time, user.pic))
        }

        /** 管理员清屏：清空评论区。 */
        override fun onRemoveHistory(event: PolyvRemoveHistoryEvent) {
            commentList.clear()
            listAdapter.notifyDataSetChanged()
        }
    }

    /** 加入一条新评论；正在看最新评论时滚到它，否则提示有新消息。 */
    fun addComment(comment: LiveComment) {
        commentList.add(0, comment)
        listAdapter.notifyItemInserted(0)
        if (view == null) return
        val layoutManager = viewBinding.recycler.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() <= 1) {
            viewBinding.recycler.scrollToPosition(0)
        } else {
            viewBinding.more.isVisible = true
        }
    }

    /** 加载更早的评论；直播中没有历史评论，关闭加载更多。 */
    open fun loadHistoryComments(adapter: WrapperAdapter) {
        adapter.setLoadMoreEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentVerticalLiveChatRoomBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WrapperAdapter(listAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapter.setLoadMoreView(view = ItemVerticalLiveChatRoomMoreBinding.inflate(layoutInflater, viewBinding.recycler, false).root)
        adapter.setOnLoadMoreListener { loadHistoryComments(it) }
        viewModel.liveData.value?.announcement?.takeIf { it.isNotBlank() }?.let {
            adapter.addFooterView(view = ItemVerticalLiveChatRoomAnnouncementBinding.inflate(layoutInflater, viewBinding.recycler, false).root.apply { text = it })
        }
        viewBinding.recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        viewBinding.recycler.adapter = adapter
        viewBinding.more.isVisible = false
        viewBinding.more.setOnClickListener {
            it.isVisible = false
            viewBinding.recycler.scrollToPosition(0)
        }
        loadHistoryComments(adapter)
    }
}
