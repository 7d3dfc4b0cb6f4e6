/*
 * Base activity that owns a lazily created handler and a set of presenters. post and postDelayed
 * wrap a Runnable in a Message for that handler, and they return false once the activity is
 * destroyed. The static helpers and lambda variants all route through them. onDestroy sets the
 * flag, drops every pending message and callback, and destroys each presenter before calling
 * super.
 */
package com.torleren.base.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.base.mvp.BasePresenter
import com.torleren.util.SafeHandler
import com.torleren.base.mvp.PresenterHolder

open class StatisticsActivity : AppCompatActivity(), PresenterHolder, SupportFragmentManagerProvider {

    /**
     * Created on first access; onDestroy reads handler, so it is created there even if nothing was
     * ever posted.
     */
    private val handlerLazy = lazy {
        SafeHandler.create(this)
    }

    val handler: Handler
        get() = handlerLazy.value

    /**
     * A HashSet, so a presenter added twice is stored and destroyed only once.
     */
    private val presenterLazy = lazy {
        hashSetOf<BasePresenter<*>>()
    }

    private val presenters: HashSet<BasePresenter<*>>
        get() = presenterLazy.value

    override fun addPresenter(presenter: BasePresenter<*>) {
        presenters += presenter
    }

    /**是否已经销毁*/
    private var destroyed = false

    companion object {

        /**在[activity]的在线程中运行[runnable]*/
        @JvmStatic
        fun postFrom(activity: StatisticsActivity, runnable: Runnable): Boolean =
            activity.post(runnable)

        /**在[activity]的在线程中延迟[delayMillis]运行[runnable]*/
        @JvmStatic
        fun postDelayedFrom(
            activity: StatisticsActivity,
            runnable: Runnable,
            delayMillis: Long
        ): Boolean =
            activity.postDelayed(runnable, delayMillis)

    }

    /**在mainThread中执行[action]*/
    fun post(action: Runnable): Boolean =
        when {
            // After destruction nothing is queued and the call returns false.
            isDestroyed -> false
            else -> handler.sendMessage(Message.obtain(handler, action))
        }

    /**
     * action is wrapped in a new Runnable, so the caller holds no reference to pass to
     * removeCallbacks.
     */
    fun postAction(action: () -> Unit): Boolean = postFrom(this, action)

    /**在mainThread中执行[action]，延迟[delayMillis]*/
    fun postActionDelayed(delayMillis: Long, action: () -> Unit): Boolean =
        postDelayedFrom(this, action, delayMillis)

    /**移除runnable*/
    fun removeCallbacks(runnable: Runnable) =
        handler.removeCallbacks(runnable)

    /**在mainThread中，延迟[delayMillis]执行[action]*/
    fun postDelayed(action: Runnable, delayMillis: Long): Boolean =
        when {
            isDestroyed -> false
            else -> handler.sendMessageDelayed(Message.obtain(handler, action), delayMillis)
        }

    override fun getIntent(): Intent {
        return super.getIntent()
    }

    /**
     * On API 17 and above the platform's own flag is used; below that, the destroyed field set in
     * onDestroy.
     */
    override fun isDestroyed(): Boolean =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> super.isDestroyed()
            else -> destroyed
        }

    override fun onDestroy() {
        // Set first, so below API 17 any post made during the cleanup that follows already returns
        // false.
        destroyed = true
        // 记得清除
        handler.removeCallbacksAndMessages(null)
        // Presenters are destroyed before super.onDestroy runs.
        presenters.forEach { it.destroy() }
        super.onDestroy()
    }

    /**
     * Below API 26 this falls back to startService; a null ComponentName from either call becomes
     * an IllegalArgumentException.
     */
    override fun startForegroundService(service: Intent): ComponentName {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> super.startForegroundService(service)
            else -> startService(service)
        } ?: throw IllegalArgumentException("服务为正确注册、不存在或无法启动，检查参数？$service")
    }
}
