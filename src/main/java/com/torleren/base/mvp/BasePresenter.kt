package com.torleren.base.mvp

import android.annotation.SuppressLint
import androidx.annotation.CallSuper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.LogDispatcher
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import com.torleren.base.mvp.BaseContract
import com.torleren.base.mvp.PresenterHolder

/**
 * BasePresenter，该类型为实现Contract(接口)模式的基础类，具备以下特性：
 * 1. 构造时绑定到实现了[PresenterHolder]的生命周期提供者或Contract；
 * 2. 两者都不是[PresenterHolder]时，观察生命周期并在 ON_DESTROY 时调用[onDestroy]；
 * 3. 实现[LifecycleOwner]接口，其生命周期来自[mLifecycleProvider]。
 */
open class BasePresenter<Contract : BaseContract> @SuppressLint("CheckResult") constructor(
    @JvmField val mLifecycleProvider: LifecycleOwner,
    @JvmField val mContract: Contract
) : LifecycleOwner {

    private val TAG = "KW_BasePresenter"

    /**
     * 获取生命周期
     */
    override fun getLifecycle(): Lifecycle = mLifecycleProvider.lifecycle

    /**
     * Starts true; setActive can turn it back on even after onDestroy.
     */
    private var active = true

    /** The view this presenter drives; the name its subclasses read. */
    @JvmField
    val contract: Contract = mContract

    /** Whether the view is still there: false once the owner's lifecycle is destroyed. */
    fun isViewAttached(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)

    /**
     * Presenter 是否可用
     */
    fun isActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }

    init {
        bindToContainer(mLifecycleProvider, mContract)
    }

    /**
     * 根据[lifecycleProvider]以及[contract], 绑定当前的[BasePresenter]到其容器。
     */
    private fun bindToContainer(lifecycleProvider: LifecycleOwner, contract: Contract) {
        // The lifecycle provider wins when both are holders. When a holder is found, no observer
        // is added, and onDestroy then depends on that holder.
        when {
            // 1. 生命周期提供者实现了 [PresenterHolder]
            lifecycleProvider is PresenterHolder ->
                lifecycleProvider.addPresenter(this)

            // 2. contract 实现了 [PresenterHolder]
            contract is PresenterHolder -> contract.addPresenter(this)

            // 3. 否则观察生命周期，在销毁时调用 onDestroy
            else -> {
                LogDispatcher.warn(
                    TAG,
                    "checkPresenterContainer: ${javaClass.name}"
                )
                lifecycleProvider.lifecycle.addObserver(object : GenericLifecycleObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            this@BasePresenter.onDestroy()
                        }
                    }
                })
            }
        }
    }

    /**
     * Presenter 销毁时调用，将其置为不可用。
     * 子类重写时必须调用 super：
     * ```
     * override fun onDestroy() {
     *      super.onDestroy()
     *      ...
     * }
     * ```
     */
    @CallSuper
    open fun onDestroy() {
        active = false
    }

    /**
     * Goes through onDestroy so subclass overrides and the active flag both apply.
     */
    fun destroy() = onDestroy()

    /**
     * 绑定创建事件。
     * 生命周期已至少为 STARTED 时立即执行[onCreated]，之后在每次 ON_RESUME 时执行。
     *
     * @param whenCreateOnce 为 true 时：若已立即执行则不再注册观察者；否则在首次 ON_RESUME 执行后移除观察者。
     * @param onCreated 回调
     *
     */
    @JvmOverloads
    fun bindToCreatedEvent(whenCreateOnce: Boolean = false, onCreated: () -> Unit) {
        val targetLifecycle = mLifecycleProvider.lifecycle
        // 已至少为 STARTED 时立即执行
        if (targetLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // 已为 RESUMED 且会注册观察者时，由观察者同步收到的 ON_RESUME 执行
            if (whenCreateOnce || !targetLifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                onCreated()
            }
            // With whenCreateOnce true, the immediate call is the only one and no observer is
            // registered.
            if (whenCreateOnce) {
                // 仅需执行一次时不再注册观察者
                return
            }
        }
        // Without an immediate run, or with whenCreateOnce false, later ON_RESUME events trigger
        // onCreated.
        targetLifecycle.addObserver(
            BindToCreatedEventObserver(
                onCreated,
                whenCreateOnce,
                targetLifecycle
            )
        )
    }
}
