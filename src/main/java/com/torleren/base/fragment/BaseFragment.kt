/*
 * Base fragment that ties a lazily created handler and a set of presenters to the fragment
 * lifecycle. Two flags become true in onDestroyView and onDestroy and gate the post helpers.
 * postDelayed refuses once the view is gone and tags its messages so onDestroyView drops them.
 * postIfAlive and postDelayedIfAlive refuse only after onDestroy, which clears every queued
 * message and then destroys each registered presenter.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.growingio.android.sdk.instrumentation.Instrumented
import com.torleren.base.mvp.BasePresenter
import com.torleren.util.SafeHandler
import com.torleren.base.mvp.PresenterHolder

/**
 * 定义了绑定到生命周期的常用方法。
 */
@Instrumented
@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class BaseFragment : Fragment(), PresenterHolder, SupportFragmentManagerProvider {

    companion object {

        /**
         * 消息什么字段。
         */
        private const val MSG_WHAT = 232890861

    }

    /**
     * 生命周期。视图已销毁。
     */
    private var viewDestroyed = false

    /**
     * 生命周期。已销毁.
     */
    private var destroyed = false

    /**
     * 内部Handler.
     */
    val handler: Handler by lazy { SafeHandler.create(this) }

    /**
     * Created lazily, so touching it in onDestroy builds an empty set when no presenter was ever
     * added.
     */
    private val presenters: HashSet<BasePresenter<*>> by lazy { HashSet() }

    /**
     * 生命周期。是否已销毁。
     */
    fun isDestroyed(): Boolean {
        return destroyed
    }

    /**
     * [onPause] -> [onResume]
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * [onResume] -> [onPause]
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * 生命周期。onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared on each onCreate so the flag reflects only the current lifecycle.
        destroyed = false
    }

    /**
     * 生命周期。onDestroy
     */
    override fun onDestroy() {
        // Set before the queue is cleared, so any post attempted during teardown is rejected
        // rather than queued after the clear.
        destroyed = true
        // Passing null removes every callback and message on this handler, whether tagged or not.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Runs after super.onDestroy. Because a HashSet holds the presenters, one added twice is
        // destroyed once, and the order is unspecified.
        presenters.forEach { presenter ->
            presenter.destroy()
        }
    }

    /**
     * 生命周期。onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared when a new view is created, so postDelayed accepts messages again after the view
        // is recreated following onDestroyView.
        viewDestroyed = false
    }

    override fun getSupportFragmentManager(): FragmentManager {
        // The child fragment manager is used, so fragments added through this provider are nested
        // inside this fragment.
        return childFragmentManager
    }

    /**
     * 生命周期。onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
        // Removes only messages tagged MSG_WHAT, which come from postDelayed. Untagged postIfAlive
        // and postDelayedIfAlive messages stay queued until onDestroy clears everything.
        handler.removeMessages(MSG_WHAT)
    }

    /**
     * 向[handler]中发送一条Runnable消息。
     * 1.跟随[Fragment]生命周期的。
     * 2.[View]销毁后不再发送消息。
     */
    fun postDelayed(action: Runnable, delayMillis: Long): Boolean {
        // View被销毁了，直接忽略。
        if (viewDestroyed) return false
        // The Runnable becomes the message callback, tagged MSG_WHAT so onDestroyView removes it.
        val message = Message.obtain(handler, action).apply { this.what = MSG_WHAT }
        // Returns false also when the handler rejects the message, for example if its looper is
        // quitting.
        return handler.sendMessageDelayed(message, delayMillis)
    }

    /**
     * 向[handler]中发送一条Runnable消息。
     * 1.跟随[Fragment]生命周期的。
     * 2.[View]销毁后不再发送消息。
     */
    inline fun postDelayedActionView(delayMillis: Long, crossinline action: () -> Unit): Boolean {
        // crossinline lets the lambda be captured in a Runnable that runs later, so it cannot use
        // a non-local return.
        return postDelayed(Runnable { action() }, delayMillis)
    }

    /**
     * 向[handler]中发送一条Runnable消息。
     * 1.跟随[Fragment]生命周期的。
     * 2.[Fragment]销毁后会取消消息的。
     */
    fun postDelayedIfAlive(action: Runnable, delayMillis: Long): Boolean {
        // 已销毁直接忽略。
        if (destroyed) return false
        val message = Message.obtain(handler, action)
        return handler.sendMessageDelayed(message, delayMillis)
    }

    /**
     * 向[handler]中发送一条Runnable消息。
     * 1.跟随[Fragment]生命周期的。
     * 2.[Fragment]销毁后会取消消息的。
     */
    inline fun postDelayedAction(delayMillis: Long, crossinline action: () -> Unit): Boolean {
        return postDelayedIfAlive(Runnable { action() }, delayMillis)
    }

    /**
     * 向[handler]中发送一条Runnable消息。
     * 1.跟随[Fragment]生命周期的。
     * 2.[Fragment]销毁后会取消消息的。
     */
    fun postIfAlive(action: Runnable): Boolean {
        // 已销毁直接忽略。
        if (destroyed) return false
        val message = Message.obtain(handler, action)
        return handler.sendMessage(message)
    }

    /**
     * 向[handler]中发送一条Runnable消息。
     * 1.跟随[Fragment]生命周期的。
     * 2.[Fragment]销毁后会取消消息的。
     */
    inline fun postAction(crossinline action: () -> Unit): Boolean {
        return postIfAlive(Runnable { action() })
    }

    fun removeCallback(action: Runnable) {
        // Removes only messages whose callback is this same Runnable instance. The inline helpers
        // wrap lambdas in new Runnables that callers never see, so those cannot be removed here.
        handler.removeCallbacks(action)
    }

    override fun addPresenter(presenter: BasePresenter<*>) {
        presenters.add(presenter)
    }

}
