/*
 * Provides the private question chat for a live or recorded session, built on the inherited chat
 * UI. newInstance stores the LiveDetailInfo in the arguments, and onViewCreated uses it to fill
 * the upgrade prompt and show the record-end label. When a comment is sent, onCommentSent echoes
 * it into the chat list straight away and scrolls to it. onResume re-checks the current user each
 * time the fragment returns to the foreground. A missing user, or one whose mid is below 16, sees
 * the upgrade prompt instead of the message list.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter
import com.easefun.polyv.commonui.utils.PolyvTextImageLoader
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.databinding.PolyvFragmentPersonchatBinding
import com.torleren.lib_polyvplayer.PolyvChatPrivateFragment
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoom
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.util.kotlin.smoothScrollToPositionAtTop

class LiveDetailQuestionFragment : PolyvChatPrivateFragment(), CommentSentListener {

    /**
     * Backed by the fragment arguments under the key "detail", so it must be set through
     * newInstance before the fragment is shown.
     */
    private var detail: LiveDetailInfo by ParcelableArgumentProperty("detail")

    //持有view绑定对象
    private lateinit var binding: PolyvFragmentPersonchatBinding

    /**
     * Taken from the host activity in onViewCreated.
     */
    private var chatRoom: ChatRoom? = null

    override fun onCommentSent(msg: String?) {
        //这里完成UI操作
        val questionMessage = PolyvQuestionMessage(msg)
        // Clears the input field and hides the keyboard and emoji panel before the message is
        // appended.
        talk?.setText("")
        hideSoftInputAndEmoList()
        // Converts the text into spans at a 14dp size so that inline images render in the list.
        questionMessage.setObjects(
            PolyvTextImageLoader.messageToSpan(
                questionMessage.questionMessage,
                ConvertUtils.dp2px(14F),
                false,
                this.context
            )
        )
        // Appended as type 1 with the "message" tag, at the end of the adapter's items.
        this.chatListAdapter.chatTypeItems.add(
            PolyvChatListAdapter.ChatTypeItem(
                questionMessage, 1, "message"
            )
        )
        // The new item is the last one. For example, if itemCount is 6 after the add, index 5 is
        // notified as inserted and then scrolled into view.
        this.chatListAdapter.notifyItemInserted(chatListAdapter.itemCount - 1)
        chatMessageList.smoothScrollToPositionAtTop(chatListAdapter.itemCount - 1)
    }

    private fun onVipButtonClick(it: View) {
        if (ServiceLocator.userHolder.currentUser() == null) {
            // greenChannel makes ARouter skip its interceptors for the login route.
            ARouter.getInstance().build("/user/loginImpl").greenChannel().navigation()
        } else {
            ARouter.getInstance().build("/vip/vipCenter").navigation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PolyvFragmentPersonchatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the prompt and list update after the user returns from the
        // login or VIP screens.
        updateViewVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.contentView = view
        // The cast requires the host activity to be a BaseIjkLiveDetailActivity.
        chatRoom = (requireActivity() as BaseIjkLiveDetailActivity).chatClient
        // The end label is shown only for "record"; any other action hides it.
        binding.tvLiveEnd.visibility = if (detail.action == "record") View.VISIBLE else View.GONE
        // If privateChatPrompt is null, all three texts are set to null.
        binding.tvUpTitle.text = detail.privateChatPrompt?.title
        binding.tvUpSummary.text = detail.privateChatPrompt?.content
        binding.tvRights.text = detail.privateChatPrompt?.rightsText
        binding.tvUpVip.setOnClickListener(::onVipButtonClick)
    }


    /**
     * The "live" and "record" actions apply the same rule. Any other action leaves both views as
     * they were.
     */
    private fun updateViewVisibility() {
        if (detail.action == "live") {
            val user = ServiceLocator.userHolder.currentUser()
            if (user == null || user.mid < 16) {
                binding.llUpVip.visibility = View.VISIBLE
                binding.chatMessageList.visibility = View.GONE
            } else {
                binding.llUpVip.visibility = View.GONE
                binding.chatMessageList.visibility = View.VISIBLE

            }
        } else if (detail.action == "record") {
            val user = ServiceLocator.userHolder.currentUser()
            if (user == null || user.mid < 16) {
                binding.llUpVip.visibility = View.VISIBLE
                binding.chatMessageList.visibility = View.GONE
            } else {
                binding.llUpVip.visibility = View.GONE
                binding.chatMessageList.visibility = View.VISIBLE
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(detailInfo: LiveDetailInfo): LiveDetailQuestionFragment =
            LiveDetailQuestionFragment().also { it.detail = detailInfo }
    }
}
