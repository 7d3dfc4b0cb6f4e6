/*
 * Lazy implementation whose value is computed in a coroutine launched at construction. Reading
 * value blocks the calling thread on the lock's monitor until compute() has stored a result and
 * transform() turns it into a non-null T. notifyWaiters() wakes all blocked readers after each
 * stored result. launchInitializer() resets the field so that the next compute() result replaces
 * it.
 */
package com.torleren.util.kotlin

import com.torleren.util.kotlin.coroutines.UninitializedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 本操作是阻塞的：读取值时会等待协程中的计算完成。
 * @param R 任务数据
 * @param T 最终返回的类型
 * @param scope 将要执行的协程域
 * @param lock 锁，默认使用自身
 */
abstract class ScopedLazy<R, T : Any>(
    private val scope: CoroutineScope,
    lock: Any? = null
) : Lazy<T> {

    /**
     * Readers wait and the coroutine notifies on this same monitor; a null lock falls back to the
     * instance itself.
     */
    private val lock: Any = lock ?: this

    @Volatile
    private var _value: Any? = UninitializedValue

    init {
        launchInitializer()
    }

    /**
     * 执行数据处理操作
     */
    abstract suspend fun compute(): R

    /**
     * 处理成功后，将 R 转换为 T
     */
    abstract fun transform(value: R): T?

    /**
     * 通知等待者
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun notifyWaiters() {
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * 启动初始化器
     */
    fun launchInitializer() {
        _value = UninitializedValue
        scope.launch {
            val result = compute()
            _value = result
            notifyWaiters()
        }.start()
    }

    override val value: T
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        get() {
            // 直接提取
            val value = _value
            if (value !== UninitializedValue) {
                transform(@Suppress("UNCHECKED_CAST") (value as R))?.let { return it }
            }

            // seen holds the last value observed, so a reader waits only while the field is
            // unchanged. A result stored before the monitor is taken skips the wait.
            var seen: Any? = value
            while (true) {
                // 阻塞等待
                synchronized(lock) {
                    try {
                        // An interrupt leaves the wait, and the loop simply rechecks the field.
                        if (_value === seen) (lock as java.lang.Object).wait()
                    } catch (e: InterruptedException) {
                    }
                }

                val newValue = _value
                seen = newValue
                // A null transform result keeps the reader waiting for a later computation.
                if (newValue !== UninitializedValue) {
                    transform(@Suppress("UNCHECKED_CAST") (newValue as R))?.let { return it }
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        _value.let { v ->
            if (v !== UninitializedValue) {
                transform(@Suppress("UNCHECKED_CAST") (v as R))?.toString() ?: "Lazy value not initialized yet."
            } else "Lazy value not initialized yet."
        }
}
