/*
 * An abstract live-stream detail screen that lazily builds a chat client for the current video and
 * ties its connection to the activity lifecycle: it connects on start, closes on stop and releases
 * on destroy. It inflates a tabbed pager and a bottom comment bar into the base activity's
 * containers and adds an ad fragment once. Fragments are wired to the chat client: the chat-room
 * web page gets notice text and any DanmakuListener fragment gets danmaku. The view model's live
 * data drives the title.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.TabItemBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.IncludeIjkLiveDetailBinding
import com.torleren.component_live.databinding.PlaceHolderAddCommentEmojiBinding
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.ui.videoPlayer.BaseContentDlnaVolumeVideoDetailActivity
import com.torleren.ui.videoPlayer.installer.MediaViewInstaller
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoom
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomClient
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomController
import com.torleren.ui.videoPlayer.liveDetail.installer.LiveDetailMediaInstaller
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveDetailDataSource
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.webview.HookupPlatformWebViewFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveChatRoomWebViewFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveDetailNewFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * 直播活动
 */
abstract class BaseIjkLiveDetailChatClientActivity :
    BaseContentDlnaVolumeVideoDetailActivity<LiveDetailInfo, LiveViewModel>(),
    PlayerModeHandler {

    /**
     * Built on first access. When the video's platform is 2, the Polyv chat domain is set from the
     * channel before a ChatRoomController is created; any other value gives a ChatRoomClient.
     */
    val chatClient: ChatRoom by lazy {
        val videoInfo = getVideoInfo()
        if (videoInfo.platform == 2) {
            PolyvServer.setChatDomainOrEmpty(videoInfo.channel)
            ChatRoomController(this, videoInfo)
        } else {
            ChatRoomClient(videoInfo)
        }
    }

    /**
     * Holds because createDelegate always returns a LiveDetailMediaInstaller.
     */
    override fun switchMode(mode: Int) =
        (delegate as LiveDetailMediaInstaller).switchMode(mode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 23 makes the chat client send its login again.
        if (requestCode == REFRESH_REQUEST_CODE) {
            chatClient.sendLogin()
        }
    }

    /**
     * Covers chat-room fragments attached after this point. The loop in onCreate covers those
     * already held by the fragment manager.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is LiveChatRoomWebViewFragment) {
            chatClient.radioListener = {
                runOnUiThread {
                    // runOnUiThread moves the call onto the main thread before the fragment's view
                    // is touched.
                    fragment.setNoticeText(it)
                }
            }
        }
    }

    /** 视图相关 */
    lateinit var binding: IncludeIjkLiveDetailBinding
    lateinit var addCommentViewBinding: PlaceHolderAddCommentEmojiBinding
    lateinit var mAdapter: FragmentInstancePagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = IncludeIjkLiveDetailBinding.inflate(layoutInflater, contentBinding.contentContainer, true)
        val viewPager = binding.viewPager
        // The pager gets its adapter before the tabs are bound, so setupWithViewPager finds the
        // pages.
        setupPager(viewPager)
        binding.tabs.setChildTabViewCreator(TabItemBinder(viewPager))
        binding.tabs.setupWithViewPager(viewPager, true)

        addCommentViewBinding = PlaceHolderAddCommentEmojiBinding.inflate(layoutInflater, contentBinding.toolbarContainerBottom, true)

        //广告
        if (supportFragmentManager.findFragmentByTag("ad") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.v_root, LiveAdFragment(), "ad")
                .commit()
        }

        // Restored fragments can already be present here. Each chat-room web fragment found gets
        // the notice listener.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is LiveChatRoomWebViewFragment) {
                chatClient.radioListener = {
                    runOnUiThread {
                        fragment.setNoticeText(it)
                    }
                }
            }
        }
        //初始化视图
        viewModel.liveData.observe(this) {
            updateTitle(this, it)
        }

        // The false argument limits the callbacks to fragments directly in this manager. Only one
        // danmaku listener is held, so the most recently attached DanmakuListener wins.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    super.onFragmentAttached(fm, f, context)
                    if (f is DanmakuListener) {
                        chatClient.danmakuListener = { f.onDanmaku(it) }
                    }
                }

                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    if (f is DanmakuListener) {
                        // Resets to a no-op so danmaku no longer reach a detached fragment.
                        chatClient.danmakuListener = { }
                    }
                }
            }, false
        )
    }

    //与视图相关结束


    override fun onDestroy() {
        super.onDestroy()
        chatClient.release()
    }

    override fun onStart() {
        super.onStart()
        // The chat connection is open only between onStart and onStop.
        chatClient.connect(true)
    }

    override fun onStop() {
        super.onStop()
        chatClient.close(0L)
    }

    override fun createDelegate(): MediaViewInstaller<LiveDetailInfo> = LiveDetailMediaInstaller(this@BaseIjkLiveDetailChatClientActivity)

    /**
     * The factory ignores modelClass and always builds a LiveViewModel from the launching intent.
     * Because the key is fixed, this view model store returns that same instance on later calls.
     */
    override fun createViewModel(): LiveViewModel = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LiveViewModel(LiveDetailDataSource(intent)) as T
    }).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)


    companion object {
        private fun updateTitle(activity: BaseIjkLiveDetailChatClientActivity, info: LiveDetailInfo) {
            activity.setTitle(info.title)
        }

        private const val REFRESH_REQUEST_CODE = 23
    }

    /**
     * Pages are added in this order: detail, an optional hookup-platform page, then comments. Each
     * page is given a lambda that creates its fragment.
     */
    private fun setupPager(pager: ViewPager) {
        val info = getVideoInfo()
        mAdapter = FragmentInstancePagerAdapter(supportFragmentManager)
        mAdapter.addPage(
            LiveDetailNewFragment::class.java,
            getString(R.string.livingDetail_detail)
        ) { LiveDetailNewFragment.newInstance(info) }
        val hookupplatform_url = info.hookupplatform_url
        // The hookup page is added only when both url and title are non-blank. With a url but a
        // blank title, the pager shows two tabs.
        if (!hookupplatform_url.isNullOrBlank()) {
            val hookupplatform_title = info.hookupplatform_title
            if (!hookupplatform_title.isNullOrBlank()) {
                mAdapter.addPage(
                    HookupPlatformWebViewFragment::class.java,
                    hookupplatform_title
                ) { HookupPlatformWebViewFragment.newInstance(info) }
            }
        }
        mAdapter.addPage(
            LiveChatRoomWebViewFragment::class.java,
            getString(R.string.livingDetail_comment)
        ) { LiveChatRoomWebViewFragment.newInstance(info) }
        pager.adapter = mAdapter
    }
}
