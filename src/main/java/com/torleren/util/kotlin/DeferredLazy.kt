/*
 * Starts compute() in the given scope as soon as an instance is built and stores its raw result in
 * a volatile field. Callers suspend in awaitValue() until that result exists, then get it through
 * transform(). launchInitializer() puts the field back to the uninitialized marker and starts a
 * fresh computation.
 */
package com.torleren.util.kotlin

import com.torleren.util.kotlin.coroutines.UninitializedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 延迟操作，基于 kotlinx.coroutines.Deferred。
 * 已有值时直接返回，加速调用。
 *
 * @param R 数据提供的类型
 * @param T 数据初始化后希望设置为的值。
 */
abstract class DeferredLazy<R, T>(private val scope: CoroutineScope) {

    private var job: Deferred<R>? = null

    /**
     * 当前值
     */
    @Volatile
    private var value: Any? = UninitializedValue

    /**
     * 提供将数据可使用
     */
    abstract suspend fun compute(): R

    abstract fun transform(value: R): T

    init {
        launchInitializer()
    }

    /**
     * 是否初始化完成
     * 即[compute]的方法是否被执行完
     */
    val isInitialized: Boolean
        get() = value !== UninitializedValue

    /**
     * 启动初始化器
     */
    fun launchInitializer() {
        value = UninitializedValue
        job = scope.async {
            compute().also {
                value = it
                // job 重置为null
                job = null
            }
        }.also {
            it.start()
        }
    }

    suspend fun awaitValue(): T {
        //直接提取
        val value = value
        if (value !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            transform(value as R).also {
                // transform runs before this second check, so a result built from a value that was
                // reset meanwhile is dropped and the caller waits instead.
                if (this.value !== UninitializedValue)//如果当前没被置为待初始化，说明可以提前返回
                    return it
            }
        }

        // 同时等待
        while (true){
            // Once the job has finished and been set to null, the await is skipped and the stored
            // value is read directly.
            job?.await()
            transform(@Suppress("UNCHECKED_CAST") (this.value as R)).also {
                if (this.value !== UninitializedValue)//初始化成功
                    return  it
            }
        }
    }

    /**
     * Prints the raw computed value, not the transformed one.
     */
    override fun toString(): String = if (isInitialized) value.toString() else "Lazy value not initialized yet."
}
