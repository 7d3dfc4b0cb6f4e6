/*
 * Shows PPT slides in a WebView and exposes them through pptView, an adapter that forwards play,
 * pause, seek, parameter and message calls to the web view. While its view exists, it listens on
 * an Rx bus for socket messages and passes the slice events to the web view, appending a delayTime
 * field when delayTime is positive. The loading icon is hidden on the first such message or on
 * pptPrepare. The web view pauses and resumes with the fragment and is destroyed with its view.
 * pptView reads binding, so its calls need onCreateView to have run first.
 */
package com.torleren.lib_polyvplayer.player2.ppt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import app.lifecycle.bindUntilEvent
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic
import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.torleren.base.fragment.BaseFragment
import com.torleren.lib_polyvplayer.databinding.PolyvPptWebviewLayoutBinding
import com.torleren.util.LogDispatcher
import com.torleren.util.WebViewUtils

/**
 * 保利威视PPT fragment 可继承
 */
open class PolyvPptFragment : BaseFragment() {

    private lateinit var binding: PolyvPptWebviewLayoutBinding

    private val logTag = "KW_PolyvPptFragment"

    /**
     * 默认的延迟时间
     */
    private val defaultDelayTime = 5000
    /**
     * Value added to each forwarded slice message as "delayTime"; 0 or less stops the field being
     * added.
     */
    private var delayTime = defaultDelayTime

    val pptView: IPolyvPPTView = object : IPolyvPPTView {

        override fun destroy() {
            PolyvCommonLog.d(logTag, "destroy ppt view")
            binding.polyvPptWeb.removeAllViews()
            binding.polyvPptWeb.destroy()
        }

        // Returns null before the view is created or after it is destroyed.
        override fun getView(): View? = this@PolyvPptFragment.view

        override fun isPPTViewCanMove(): Boolean = false

        override fun setLoadingViewVisible(visibility: Int) {
            binding.polyvPptDefaultIcon.visibility = visibility
        }

        // The processor is bound to the web view before being registered with it.
        override fun addWebProcessor(webMessageProcessor: IPolyvWebMessageProcessor<*>) {
            webMessageProcessor.bindWebView(binding.polyvPptWeb)
            binding.polyvPptWeb.registerProcessor(webMessageProcessor)
        }

        override fun sendWebMessage(data: String) {
            LogDispatcher.info(logTag, "sendWebMessage: $data")
            binding.polyvPptWeb.callUpdateWebView(data)
        }

        override fun sendWebMessage(event: String, message: String) {
            LogDispatcher.info(logTag, "sendWebMessage: $event $message")
            binding.polyvPptWeb.callMessage(event, message)
        }

        override fun play(message: String?) {
            binding.polyvPptWeb.callStart(message)
        }

        override fun pause(message: String?) {
            binding.polyvPptWeb.callPause(message)
        }

        override fun seek(message: String?) {
            binding.polyvPptWeb.callSeek(message)
        }

        // Hides the loading icon before handing the parameters to the web view.
        override fun pptPrepare(result: String?) {
            hideLoading()
            binding.polyvPptWeb.callPPTParams(result)
        }
    }

    private fun hideLoading() {
        binding.polyvPptDefaultIcon.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PolyvPptWebviewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        //释放webview
        WebViewUtils.destroyWebView(binding.polyvPptWeb)
        super.onDestroyView()
    }

    /**
     * 手动暂停webview
     */
    override fun onPause() {
        super.onPause()
        // pauseTimers applies to the whole process, so it also stops the timers of any other
        // WebView in the app until resumeTimers runs.
        binding.polyvPptWeb.onPause()
        //webview的全局暂停
        binding.polyvPptWeb.pauseTimers()
    }

    /**
     * 手动恢复webview
     */
    override fun onResume() {
        super.onResume()
        binding.polyvPptWeb.onResume()
        //webview的恢复
        binding.polyvPptWeb.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the root fill its container, whatever size the parent's params gave it.
        view.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The root view does not take clicks itself.
        view.isClickable = false
        binding.polyvPptWeb.loadWeb()

        subscribeSocketMessages()
    }

    @SuppressLint("CheckResult")
    private fun subscribeSocketMessages() {
        // The subscription ends at the view's ON_DESTROY, so the returned Disposable is not kept.
        PolyvRxBus.get().toObservable(PolyvSocketMessageVO::class.java)
            .bindUntilEvent(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe { socketMessageVO: PolyvSocketMessageVO? ->
                dispatchSocketMessage(socketMessageVO)
            }
    }

    /**
     * Null messages are dropped, and only the five slice events are forwarded.
     */
    private fun dispatchSocketMessage(socketMessageVO: PolyvSocketMessageVO?) {
        PolyvCommonLog.d(logTag, "accept ppt message $socketMessageVO")
        if (socketMessageVO == null) {
            return
        }
        when (socketMessageVO.event) {
            //ppt 事件
            "onSliceStart", "onSliceDraw", "onSliceControl", "onSliceOpen", "onSliceID" -> processSocketMessage(
                socketMessageVO
            )

            else -> {}
        }
    }

    private fun processSocketMessage(socketMessageVO: PolyvSocketMessageVO) {
        LogDispatcher.info(
            logTag,
            "processSocketMessage: ${socketMessageVO.event} $socketMessageVO"
        )
        //隐藏加载图
        hideLoading()
        // Example: the message {"a":1} with delayTime 5000 becomes {"a":1,"delayTime":5000}. Text
        // up to the last closing brace is kept, then the field and a new closing brace are
        // appended.
        var message = socketMessageVO.message
        if (delayTime > 0) {
            //插入延迟时间相关字段
            val endIndex = message.lastIndexOf("}")
            message = message.substring(0, endIndex) + ",\"delayTime\":${delayTime}}"
        }
        PolyvCommonLog.d(logTag, "receive ppt message: delay${message}")
        pptView.sendWebMessage(message)
    }

    fun loadPpt() {
        binding.polyvPptWeb.loadWeb()
    }

    /**
     * Applies from the next forwarded message on; resetDelayTime restores 5000.
     */
    fun setDelayTime(delayTime: Int) {
        this.delayTime = delayTime
    }

    fun resetDelayTime() {
        delayTime = defaultDelayTime
    }

    /**
     * Parses the JSON into an authentication model; web view gestures are enabled only when its
     * status is exactly "1".
     */
    fun applyAuthentic(json: String?) {
        val polyvPPTAuthentic = PolyvGsonUtil.fromJson(PolyvPPTAuthentic::class.java, json)
        binding.polyvPptWeb.setNeedGestureAction("1" == polyvPPTAuthentic.getStatus())
    }
}
