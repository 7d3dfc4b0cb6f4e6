/*
 * Listens to activity lifecycle callbacks and turns each one into an event name plus the
 * activity's canonical class name. It queues that pair on SessionTracker's secondary single-thread
 * executor, so the companion state is updated one task at a time in callback order. The state
 * compares start and stop counts to detect foreground and background switches. It also treats the
 * very first activity specially and keeps pages seen while data collection is off in a pending
 * set. The outcomes become calls into SessionTracker, HeartbeatScheduler and EventStore.
 */
package cn.com.welvinor.android.imobiletracker.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.concurrent.ExecutorService

/**
 * 活动跟踪器，跟踪页面的创建、开始、停止、暂停和销毁等生命周期事件
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * 页面创建时调用
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        trackActivity("created", activity)
    }

    /**
     * 页面销毁时调用
     */
    override fun onActivityDestroyed(activity: Activity) {
        trackActivity("destroyed", activity)
    }

    /**
     * 页面暂停时调用
     */
    override fun onActivityPaused(activity: Activity) {
        trackActivity("paused", activity)
    }

    /**
     * 页面恢复时调用
     */
    override fun onActivityResumed(activity: Activity) {
        trackActivity("resumed", activity)
    }

    /**
     * 保存实例状态时调用
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * 页面开始时调用
     */
    override fun onActivityStarted(activity: Activity) {
        trackActivity("started", activity)
    }

    /**
     * 页面停止时调用
     */
    override fun onActivityStopped(activity: Activity) {
        trackActivity("stopped", activity)
    }

    /**
     * The state lives in the companion object, so every ActivityTracker instance registered in the
     * process reads and writes the same counters, flags and sets.
     */
    companion object {
        private const val TAG = "IMT"
        // 是否在前台
        private var foreground = false
        // 开始计数
        private var startCount = 0
        // 停止计数
        private var stopCount = 0
        // 是否为第一个活动
        private var firstActivity = true
        // 待处理的页面集合
        private val pendingPages: MutableSet<String> = LinkedHashSet<String>()
        // 当前页面
        private var currentPage = ""
        // 最近一次页面事件
        private var previousPage = ""

        /**
         * 清除第一个活动标志
         */
        private fun clearFirstActivity() {
            firstActivity = false
        }

        /**
         * 处理前台开始事件
         * @param updateState 是否更新状态
         */
        fun onForegroundStart(updateState: Boolean) {
            // The count goes up before the comparison. For example, with start 1 and stop 0,
            // foreground becomes true and SessionTracker is told once. A second start gives start
            // 2 and stop 0 while already in the foreground, so nothing else happens.
            startCount++
            if (startCount != stopCount && !foreground) {
                foreground = true
                // The paused path passes false, so a first activity that is first seen at pause is
                // marked as foreground without notifying SessionTracker.
                if (updateState) {
                    SessionTracker.onForegroundChanged(foreground)
                }
            }
        }

        /**
         * 添加待处理页面
         * @param page 页面标识
         */
        fun addPendingPage(page: String) {
            // While data collection is off, pages are kept locally in insertion order. Otherwise
            // SessionTracker.putKey registers the page with a freshly hashed session id.
            if (!SessionTracker.isDataEnabled) {
                pendingPages.add(page)
            } else {
                SessionTracker.putKey(page)
            }
        }

        /**
         * 跟踪活动
         * @param eventName 事件名称
         * @param activity 活动实例
         */
        private fun trackActivity(eventName: String, activity: Activity) {
            try {
                SessionTracker.setContext(activity.applicationContext)
                // Anonymous or local classes have no canonical name, so such pages are tracked
                // under the empty string.
                val pageName: String = activity.javaClass.getCanonicalName() ?: ""
                dispatchPageState(eventName, pageName)
            } catch (e: Throwable) {
            }
        }

        /**
         * 分发页面状态
         * @param eventName 事件名称
         * @param page 页面标识
         */
        private fun dispatchPageState(eventName: String, page: String) {
            // SessionTracker creates this executor with newSingleThreadExecutor, so page events
            // run in submission order and the unsynchronized companion fields are touched by one
            // thread.
            val executor: ExecutorService = SessionTracker.secondaryExecutor
            try {
                executor.submit(object : Runnable {
                    override fun run() {
                        try {
                            Thread.currentThread().setName("irs_" + "pageState")
                            // While data collection is off, this remembers the latest page and
                            // event name, except for destroy events.
                            if (!SessionTracker.isDataEnabled && "destroyed" != eventName) {
                                currentPage = page
                                previousPage = eventName
                            }
                            // A page in the pending set skips all other handling. Only its
                            // destroyed event does anything, and that event removes it from the
                            // set.
                            if (pendingPages.isNotEmpty() && pendingPages.contains(page)) {
                                if ("destroyed" == eventName) {
                                    pendingPages.remove(page)
                                }
                            } else if (eventName == "resumed") {
                                // The first resumed activity also counts as a start. It calls
                                // onForegroundStart, which raises startCount in addition to any
                                // increment from the started event.
                                if (firstActivity) {
                                    clearFirstActivity()
                                    SessionTracker.markNotFirstRun()
                                    addPendingPage(page)
                                    onForegroundStart(true)
                                }
                                // Every resumed event for a page that is not pending is stored.
                                HeartbeatScheduler.storeEvent(page)
                            } else if (eventName == "started") {
                                if (firstActivity) {
                                    clearFirstActivity()
                                    SessionTracker.markNotFirstRun()
                                    addPendingPage(page)
                                }
                                // Unlike resumed, started calls onForegroundStart on every event
                                // and not only for the first activity.
                                onForegroundStart(true)
                            } else if (eventName == "paused") {
                                if (firstActivity) {
                                    clearFirstActivity()
                                    addPendingPage(page)
                                    onForegroundStart(false)
                                }
                                // The pause is recorded under the page's session id, which is
                                // created on demand, unless HeartbeatScheduler.checkDaily returns
                                // true.
                                val isDaily: Boolean = HeartbeatScheduler.checkDaily()
                                if (!isDaily) {
                                    EventStore.recordEvent(SessionTracker.getSessionId(page), page)
                                }
                            } else if (eventName == "stopped") {
                                // The app leaves the foreground only when every counted start has
                                // a matching stop. For example, start 2 and stop 2 while in the
                                // foreground switches to background.
                                stopCount++
                                if (startCount == stopCount && foreground) {
                                    foreground = false
                                    SessionTracker.onForegroundChanged(foreground)
                                }
                            } else if (eventName == "created") {
                                if (firstActivity) {
                                    clearFirstActivity()
                                    SessionTracker.markNotFirstRun()
                                }
                                // Every created page is added, either to the pending set or to
                                // SessionTracker's keys, depending on whether data collection is
                                // on.
                                addPendingPage(page)
                            } else if (eventName == "destroyed") {
                                // A page that is not pending has its session key and its order
                                // entry dropped on destroy.
                                SessionTracker.removeKey(page)
                            }
                        } catch (e: Throwable) {
                            DiagnosticLogger.logError(e)
                        }
                    }
                })
            } catch (e: Throwable) {
            }
        }
    }
}
