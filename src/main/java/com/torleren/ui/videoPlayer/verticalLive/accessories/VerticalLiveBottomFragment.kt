/*
 * Bottom overlay of the vertical live screen, with the comment entry, share button, like button
 * and like count, and the VIP badge. Like clicks animate at once and add to pendingLikes, and each
 * click restarts a 5-second delay after which hideTipRunnable launches sendLikes. sendLikes tells
 * the chat room, posts the batch to the server, and removes the sent clicks only once a result
 * comes back. The chat room client is taken in onAttach, so it exists before onViewCreated
 * installs its likesHandler, which applies likes arriving from the room.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.await
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.LiveSendCommentDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentVerticalLiveBottomAccessoriesBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.share.ShareDialogFactory as CommonShareFactory
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomController
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.verticalLive.VerticalLiveDetailActivity
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.viewModel.PlayTimeFormatter
import com.torleren.util.ToastUtil
import com.torleren.util.VipBadge
import com.torleren.util.kotlin.navigate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.getDefaultFactoryProducer
import kotlinx.coroutines.launch

/**
 * 直播底部层
 */
internal open class VerticalLiveBottomFragment : BaseAccessoryFragment() {

    /**
     * Keyed in the activity's store, so this is the same LiveViewModel that anything else
     * requesting this key from the activity gets.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }
    /**
     * Loaded on the first like, so it needs an attached context; the !! throws if a resource
     * yields no drawable.
     */
    private val drawables: Array<Drawable> by lazy {
        val integers = arrayOf(
            R.mipmap.ic_vertical_live_1,
            R.mipmap.ic_vertical_live_2,
            R.mipmap.ic_vertical_live_3,
            R.mipmap.ic_vertical_live_4,
            R.mipmap.ic_vertical_live_5,
            R.mipmap.ic_vertical_live_6,
            R.mipmap.ic_vertical_live_7,
        )
        Array(integers.size) {
            ContextCompat.getDrawable(requireContext(), integers[it])!!
        }
    }
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.ll_sendComment -> {
                if (ServiceLocator.getUserHolder().user == null) {
                    // The login result comes back through onActivityResult with
                    // REQUEST_CODE_LOGIN.
                    ARouter.getInstance().build("/user/loginImpl").navigate(this@VerticalLiveBottomFragment,
                        REQUEST_CODE_LOGIN
                    )
                } else {
                    LiveSendCommentDialog(requireContext(), false).apply {
                        setHintResource(R.string.videoDetail_add_chat)
                        setSendListener { dlg, msg ->
                            if (msg != null && msg.isNotEmpty()) {
                                val client = (activity as? VerticalLiveDetailActivity)?.chatRoomClient
                                // Counts as success only when the activity exposes a client and
                                // sendMessage returns true; a missing client is treated as a
                                // failure.
                                val result = client?.sendMessage(
                                    msg, 1,
                                    PlayTimeFormatter.formatDuration(
                                        renderer.mediaController.currentPosition.toLong()
                                    )
                                ) == true
                                // On failure the dialog is not dismissed, so the typed text stays
                                // there for another try.
                                if (result) {
                                    dismiss()
                                } else {
                                    ToastUtil.show(requireContext(), "内容发送失败")
                                }
                            } else {
                                ToastUtil.show(requireContext(), "msg为空")
                            }
                        }
                    }.show()
                }
            }
            R.id.cl_share -> {
                // Both !! throw if live data has not loaded or the fragment has no activity.
                CommonShareFactory.fromLiveDetail(viewModel.liveData.value!!)
                    .show(activity?.supportFragmentManager!!, "CommonShareFactory")
            }
            R.id.cl_live -> {
                pendingLikes++
                viewBinding.like.addLikeDrawable(drawables.random())

                // 5秒内没有新的点击时再发送点赞
                run {
                    // Removing and reposting restarts the window: clicks at 0s and 3s produce one
                    // send at about 8s.
                    removeCallback(hideTipRunnable)
                    postDelayedIfAlive(hideTipRunnable, 5000L)
                }
                // Without loaded live data the click still counts, but the number shown is not
                // updated.
                val detailInfo = viewModel.liveData.value ?: return@OnClickListener
                // For example, like = 100 with 3 pending shows 103.
                viewBinding.likeNum.text = (detailInfo.like + pendingLikes).toString()
            }
        }
    }

    /**
     * 待发送的点赞数
     * 注意：若在此期间发生了 [LiveDetailInfo.like] 更新，也不在乎，最终显示的点赞数依然是 [LiveDetailInfo.like] + [pendingLikes]的算法。
     */
    private var pendingLikes = 0

    /**
     * 发送喜欢的动作
     */
    private val hideTipRunnable = Runnable {
        CoroutineScopes.lifecycleScope(this@VerticalLiveBottomFragment).launch {
            sendLikes()
        }
    }

    /**
     * 发送点赞（先发送通知，然后提交到服务器）
     */
    private suspend fun sendLikes() {
        // Returns without sending when no info is available; pendingLikes is kept for a later
        // flush.
        val detailInfo = viewModel.liveData.await() ?: return
        if (pendingLikes <= 0) return

        // 发送通知
        val sentLikes = pendingLikes
        // The room is notified before the server request, whatever the request's outcome.
        client.sendLikes(sentLikes)

        // 重置本地点赞数
        val result =
            ServiceLocator.getLiveApi().likeLive(detailInfo.id, sentLikes).awaitLocalResult() ?: return
        // The server count replaces the cached one; the sent clicks leave pendingLikes only after
        // a result, so a failed request keeps the clicks.
        detailInfo.like = result
        pendingLikes -= sentLikes
        // For example, server returns 120, pendingLikes was 5 and 3 were sent: 2 remain and the
        // count shows 122.
        viewBinding.likeNum.text = (result + pendingLikes).toString()
    }

    private lateinit var viewBinding: FragmentVerticalLiveBottomAccessoriesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentVerticalLiveBottomAccessoriesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Set in onAttach; the !! throws if the host is not VerticalLiveDetailActivity or its
     * chatRoomClient is null.
     */
    private lateinit var client: ChatRoomController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.client = (activity as? VerticalLiveDetailActivity)?.chatRoomClient!!
    }

    override fun onStop() {
        super.onStop()

        // Cancels the pending delay and runs the send now, so batched clicks are not left waiting
        // once the fragment stops.
        removeCallback(hideTipRunnable)
        hideTipRunnable.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For each like received from the room, one floating drawable is animated, and the count
        // is added to the cached LiveDetailInfo.
        client.likesHandler = setLikesHandler@{
            repeat(it) { _ ->
                viewBinding.like.addLikeDrawable(drawables.random())
            }

            val detailInfo = viewModel.liveData.value ?: return@setLikesHandler
            detailInfo.like += it
            viewBinding.likeNum.text = detailInfo.like.toString()
        }

        // Shows 0 until live data has loaded.
        viewBinding.likeNum.text = (viewModel.liveData.value?.like ?: 0).toString()
        // 更新会员标识
        ServiceLocator.getUserHolder().userLiveData.observe(viewLifecycleOwner) { user ->
            viewBinding.vipLevel.apply {
                setImageDrawable(VipBadge.getUserBadgeDrawable(requireContext(), user))
                // The badge hides when mid is below 13; a null user maps to 13, so the view stays
                // visible.
                visibility = if ((user?.mid ?: 13) < 13) View.GONE else View.VISIBLE
            }
        }
        // All three buttons share clickListener, which branches on the view id.
        viewBinding.sendCommentLayout.setOnClickListener(clickListener)
        viewBinding.live.setOnClickListener(clickListener)
        viewBinding.share.setOnClickListener(clickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any result code with this request, including a cancelled login.
        if (requestCode == REQUEST_CODE_LOGIN) {
            client.sendLogin()
        }
    }

    companion object {
        private const val REQUEST_CODE_LOGIN = 23 // 登录
    }
}
