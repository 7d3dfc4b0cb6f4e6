/*
 * Hosts the vertical live page. It reads a LiveDetailInfo from the launching intent, builds a
 * ChatRoomController for it, and registers a LiveViewModel under a fixed key so fragments can
 * fetch it from the activity's ViewModelStore. A fragment-lifecycle callback links whichever
 * ChatRoomFragment attaches to the controller. The chat connection follows the lifecycle: connect
 * in onCreate and onResume, close in onStop, release in onDestroy. On a fresh start, a
 * VerticalLiveDetailFragment is placed in R.id.fl.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.live.LiveComment
import com.torleren.bean.user.User
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.services.MediaPlayerManager
import com.torleren.ui.videoPlayer.liveDetail.NullLiveDetailDelegate
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomController
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveDetailDataSource
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.ChatRoomFragment

/**
 * Every IPolyvHomeProtocol member is forwarded to host.
 */
class VerticalLiveDetailActivity : BaseActivity(), IPolyvHomeProtocol {

    companion object {

        const val EXTRA_DETAIL = "detail"

        /**
         * Callers must start this activity through this intent or an equivalent one, because
         * onCreate requires the EXTRA_DETAIL parcelable.
         */
        fun buildIntent(context: Context, detailInfo: LiveDetailInfo): Intent {
            return Intent(context, VerticalLiveDetailActivity::class.java).apply {
                putExtra(EXTRA_DETAIL, detailInfo)
            }
        }

    }

    /**
     * 聊天室fragment
     * */
    private var chatRoomFragment: ChatRoomFragment? = null


    /**
     * Assigned as the first statement of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatRoomClient: ChatRoomController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws NullPointerException if the intent has no EXTRA_DETAIL extra.
        chatRoomClient = ChatRoomController(this, intent.getParcelableExtra<LiveDetailInfo>(EXTRA_DETAIL)!!)
        // The result is discarded; the call only makes sure a LiveViewModel exists under this key
        // before any fragment asks for it. VerticalLiveDetailFragment reads it with the same key
        // string. The factory runs only when the store has no instance yet, so after a
        // configuration change the retained model is reused.
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val detailDataSource = LiveDetailDataSource(intent)
                return LiveViewModel(detailDataSource) as T
            }
        }).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
        // Recursive, so a ChatRoomFragment nested at any depth is caught. Each attach adds its
        // listener and replaces the echo handler with one bound to that fragment. All three run
        // before super.onCreate, which reattaches the fragments of a restored room.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentAttached(fm, f, context)
                if (f is ChatRoomFragment) {
                    this@VerticalLiveDetailActivity.chatRoomFragment = f
                    chatRoomClient.listeners.add(f.chatRoomListener)
                    // Each echoed danmaku becomes a LiveComment built from its mid, content and
                    // time plus the current user. With no user signed in, uid is 0, the username
                    // is "" and the avatar is null.
                    chatRoomClient.danmakuEchoHandler = {
                        val user: User? = ServiceLocator.userHolder.currentUser()
                        f.addComment(
                                LiveComment(
                                        0,
                                        user?.uid ?: 0,
                                        it.mid,
                                        user?.username ?: "",
                                        it.content,
                                        it.time,
                                        user?.headimgurl))
                    }
                }
            }
        }, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vertical_live)
        // onResume calls connect(true) again right after, so on first launch the controller
        // receives connect twice.
        chatRoomClient.connect(true)
        // On restore, the fragment manager recreates the detail fragment itself; adding it again
        // here would stack a duplicate in R.id.fl.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl, VerticalLiveDetailFragment())
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the chat room is released after the attached fragments
        // have been torn down.
        chatRoomClient.release()
        MediaPlayerManager.attach(this, null)
    }

    override fun onResume() {
        super.onResume()
        chatRoomClient.connect(true)
        MediaPlayerManager.attach(this, null)
    }

    override fun onStop() {
        super.onStop()
        // Paired with the connect(true) in onResume: a stop and then a resume closes the
        // connection and reopens it.
        chatRoomClient.close(0L)
    }

    /**
     * Resolved once, on first access, then cached: if no fragment implementing IPolyvHomeProtocol exists yet,
     * NullLiveDetailDelegate.instance stays for the life of the activity.
     */
    private val host: IPolyvHomeProtocol by lazy {
        // Only top-level fragments are searched, in list order; a match nested inside another
        // fragment is not found.
        supportFragmentManager.fragments.firstOrNull { f -> f is IPolyvHomeProtocol } as? IPolyvHomeProtocol ?: NullLiveDetailDelegate.instance
    }

    override fun getSessionId(): String? = host.sessionId

    override fun getVideoView(): PolyvCommonVideoView<*, *>? = host.videoView


    override fun isSelectedChat(): Boolean = host.isSelectedChat()

    override fun moveChatLocation(downChat: Boolean) = host.moveChatLocation(downChat)

    override fun isSelectedQuiz(): Boolean = host.isSelectedQuiz()

    override fun sendDanmu(content: CharSequence?) = host.sendDanmu(content)

    override fun addUnreadChat(unreadCount: Int) = host.addUnreadChat(unreadCount)

    override fun getChatManager(): PolyvChatManager? = host.getChatManager()

    override fun addUnreadQuiz(unreadCount: Int) = host.addUnreadQuiz(unreadCount)

    override fun getImageViewerContainer(): ViewGroup? = host.getImageViewerContainer()

    override fun getChatEditContainer(): ViewGroup? = host.getChatEditContainer()

    override fun updatePaintStatus(showPaint: Boolean) = host.updatePaintStatus(showPaint)

}
