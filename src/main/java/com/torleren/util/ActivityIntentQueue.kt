/*
 * Runs a queue of requests one at a time from a headless fragment. Each Intent is started for a
 * result, and each DeferredTask runs until it reports it is done. Results go to their callbacks in
 * the order the Intents were queued. Callers enqueue first and then call attachToManager. Adding
 * the fragment triggers onAttach, which takes the first request; every result or finished task
 * then takes the next one. When the queue is empty, the fragment removes itself.
 */
package com.torleren.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.util.kotlin.FragmentUtils
import java.util.LinkedList
import java.util.Queue

/**
 * Activity 意图队列，按顺序依次通过 [startActivityForResult][Fragment.startActivityForResult] 启动排队的请求，并按相同顺序分发结果
 */
internal class ActivityIntentQueue : Fragment() {

    /**
     * Holds both Intents and DeferredTasks; any other type makes processNextRequest throw.
     */
    private val pendingRequests: Queue<Any> = LinkedList()
    /**
     * Only Intents add a callback, so this queue lines up with the Intents in pendingRequests, not
     * with the tasks.
     */
    private val resultCallbacks: Queue<(Int, Intent?) -> Unit> = LinkedList()

    fun attachToManager(manager: FragmentManager) {
        // Attaching is skipped when nothing is queued, because onAttach would find an empty queue
        // and remove the fragment at once.
        if (!isAdded && pendingRequests.isNotEmpty())
            manager.beginTransaction().add(this, "ActivityIntentQueue").commitAllowingStateLoss()
    }

    /**
     * 将意图排队以进行结果检索
     */
    @JvmOverloads
    fun enqueueForResult(intent: Intent, callback: (Int, Intent?) -> Unit = { _, _ -> }) = apply {
        pendingRequests.offer(intent)
        resultCallbacks.offer(callback)
    }

    fun enqueueTask(showWithDismissListener: DeferredTask) = apply { pendingRequests.offer(showWithDismissListener) }

    /**
     * For a DeferredTask, the next request is taken only if the fragment is still added when the
     * task finishes, so a removed fragment ends the chain.
     */
    private fun processNextRequest() {
        val pendingRequest = pendingRequests.poll()
        if (pendingRequest == null) {
            //没有更多任务，已结束，移除托管宿主
            FragmentUtils.removeSelf(this)//不一定添加了
        } else if (pendingRequest is Intent) {
            // The queue moves on only when onActivityResult receives REQUEST_CODE.
            startActivityForResult(pendingRequest, REQUEST_CODE)
        } else if (pendingRequest is DeferredTask) {
            //执行异步任务，完成后继续处理下一条
            pendingRequest.process { if (isAdded) processNextRequest() }
        } else {
            throw IllegalArgumentException("无法处理的请求类型: ${pendingRequest.javaClass}")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        processNextRequest()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are passed to super only and do not advance the
        // queue.
        if (requestCode == REQUEST_CODE) {
            //获取回调
            resultCallbacks.poll()?.let { it(resultCode, data) }
            //继续处理下一条
            processNextRequest()
        }
    }

    /**
     * 可排队执行的异步任务，完成后需回调 [onFinished] 以继续处理队列
     */
    interface DeferredTask {

        fun process(onFinished: () -> Unit)

    }

    companion object {

        private const val REQUEST_CODE = 1

    }

}
