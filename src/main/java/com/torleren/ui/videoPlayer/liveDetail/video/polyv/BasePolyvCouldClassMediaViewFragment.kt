/*
 * Sets up the Polyv chat manager singleton when the fragment is created and relays its callbacks
 * onto event buses. Connection status goes to PolyvSingleRelayBus as ConnectStatus; chat messages
 * and socket data messages go to PolyvRxBus as wrapped objects. It also provides a LiveViewModel
 * held in the activity's store under a fixed key, which the subclasses read for the live detail.
 * initChatManager runs in onCreate, after super.onCreate.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatBaseFragment
import com.easefun.polyv.commonui.utils.PolyvSingleRelayBus
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.util.kotlin.defaultFactoryProducer

/**Polyv项目基类.*/
abstract class BasePolyvCouldClassMediaViewFragment : BaseAccessoryMediaViewFragment<LiveDetailInfo, PolyvRenderParams>() {

    companion object {

        /**
         * 发送自定义的连接状态。
         */
        private fun postConnectStatus(status: Int, throwable: Throwable?) {
            // Wraps the status and the throwable, which may be null, into a ConnectStatus for
            // subscribers of the single relay bus.
            PolyvSingleRelayBus.get().post(PolyvChatBaseFragment.ConnectStatus(status, throwable))
        }

    }

    /**
     * 初始化直播数据.
     */
    val liveViewModel by lazy {
        // Because the model is stored in the activity's viewModelStore under a fixed key, every
        // fragment in the same activity that asks with this key gets the same LiveViewModel. The
        // lazy delegate defers requireActivity until first use, and requireActivity throws if the
        // fragment is not attached then.
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer()).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * The singleton is captured when the fragment is constructed, so each onCreate registers
     * listeners on this same instance.
     */
    private val chatManager = PolyvChatManager.getInstance()

    private fun initChatManager() {
        //聊天室管理类初始化
        PolyvSingleRelayBus.clear()
        // The account id comes from PolyvServer.userId at the moment onCreate runs.
        chatManager.setAccountId(PolyvServer.userId)
        // Each call of initChatManager adds one more connect-status listener and two more message
        // listeners to the manager.
        chatManager.addConnectStatusListener { status, throwable ->
            postConnectStatus(
                status,
                throwable
            )
        }
        //添加聊天室信息监听
        chatManager.addNewMessageListener(
            RxChatMessageListener()
        )
        //添加数据信息监听
        chatManager.addNewMessageListener(
            RxSocketMessageListener()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initChatManager()
    }

    /**
     * 聊天室消息rxBus事件包装
     */
    class RxChatMessageListener : PolyvNewMessageListener2() {

        override fun onNewMessage(eventType: String, original: String, message: String) {
            // eventType, original and message are forwarded unchanged inside an EventMessage.
            PolyvRxBus.get().post(PolyvChatBaseFragment.EventMessage(eventType, original, message))
        }

        /**
         * Empty, since this listener holds no fields of its own.
         */
        override fun onDestroy() {

        }


    }

    /**
     * 数据消息rxBus事件包装
     */
    class RxSocketMessageListener : PolyvNewMessageListener {
        override fun onNewMessage(eventType: String, message: String) {
            // Posts the event type and message as a PolyvSocketMessageVO, a type separate from
            // chat events, so subscribers can tell data messages from chat messages.
            PolyvRxBus.get().post(PolyvSocketMessageVO(eventType, message))
        }

        override fun onDestroy() {
        }
    }

}
