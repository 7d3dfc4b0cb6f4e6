/*
 * Wraps a headless fragment as a JS bridge handler. Each incoming call looks up or adds a fragment
 * by tag in the host's fragment manager, points it at the bridge and forwards the call to
 * dispatchJsCall. A call arriving before the fragment is added is held as one pending Runnable and
 * posted to the main thread on the next onResume. Messages sent through safeJsBridgeSend go out on
 * the main thread, and only while the fragment is resumed.
 */
package com.torleren.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.WebViewJavascriptBridge
import com.growingio.android.sdk.instrumentation.Instrumented
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.getOrAddFragment

@Instrumented
abstract class BaseJsBridgeFragment : Fragment() {

    companion object {

        /**
         * 以[F]的类名作为tag，创建js发送器。
         */
        @JvmStatic
        inline fun <reified F : BaseJsBridgeFragment> createWithDefaultName(
            host: SupportFragmentManagerProvider,
            bridge: WebViewJavascriptBridge,
            defaultHandlerName: String,
            noinline constructor: () -> F
        ): BridgeHandler = createBridge(
            host,
            bridge,
            defaultHandlerName,
            F::class.java.name,
            F::class.java,
            constructor
        )

        /**
         * 将Fragment的js发送器封装为[BridgeHandler]。
         */
        @JvmStatic
        fun <F : BaseJsBridgeFragment> createBridge(
            host: SupportFragmentManagerProvider,
            bridge: WebViewJavascriptBridge,
            defaultHandlerName: String,
            fragmentTag: String,
            fragmentClass: Class<F>,
            fragmentConstructor: () -> F
        ): BridgeHandler = BridgeHandler { data, callback ->
            val fragmentManager = host.getSupportFragmentManager()
            // 获取js发送器
            val sender = fragmentManager.getOrAddFragment(
                fragmentTag, fragmentClass, false, fragmentConstructor
            ).apply {
                // Reassigned on each call, so the fragment sends through the bridge of the latest
                // invocation.
                this.bridge = bridge
            }
            // 已添加，直接发送消息。
            if (sender.isAdded) {
                sender.dispatchJsCall(defaultHandlerName, data, callback)
            } else {
                // Only one pending action is kept. A second call before onResume overwrites the
                // first, so only the latest call is dispatched.
                sender.pendingAction = Runnable {
                    // 恢复后，发送消息。
                    sender.dispatchJsCall(defaultHandlerName, data, callback)
                }
            }
        }

        /**
         * 调用js
         */
        private fun BaseJsBridgeFragment.callJsIfResumed(
            handlerName: String,
            data: String?,
            callback: CallBackFunction?
        ) {
            // Checked when the posted task runs, not when it was posted. If the fragment is not
            // resumed at that moment, the message is dropped rather than queued.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                bridge?.let { it.callHandler(handlerName, data, callback) }
            }
        }
    }

    private var bridge: WebViewJavascriptBridge? = null

    private var pendingAction: Runnable? = null

    override fun onResume() {
        super.onResume()
        pendingAction?.let {
            AppTaskExecutor.postToMainThread(it)
            // Cleared right after posting so the same call is not replayed on a later resume.
            pendingAction = null
        }
    }

    /**
     * 由[createBridge]生成的处理器在收到调用时回调。
     */
    abstract fun dispatchJsCall(handlerName: String, data: String?, callback: CallBackFunction)

    /**
     * 在主线程中，仅当处于RESUMED状态时，通过bridge发送一次JS消息。
     */
    fun safeJsBridgeSend(
        handlerName: String,
        data: String?,
        callback: CallBackFunction? = null
    ) {
        AppTaskExecutor.postToMainThread {
            callJsIfResumed(handlerName, data, callback)
        }
    }

}
