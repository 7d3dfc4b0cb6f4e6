/*
 * Keeps each bean's property-change callback pointed at the view holder the bean was most recently
 * bound into, so that a change on the bean re-runs onBindItem for that holder. The viewObservable
 * extension property hands out the bean's callback, which is built and registered through
 * addItemObserver when first created. onAfterBind points that callback at the holder, and
 * onRecycleItem detaches it again. Subclasses supply addItemObserver and must call super in both
 * overrides, or the callback never gets a holder or keeps a stale one.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.Observable
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.util.kotlin.CachedExtensionProperty

/**
 * 单一数据源双向绑定
 *
 * 数据项的属性发生变化时，会对最后一次绑定的[ViewBindingHolder]触发[onBindItem]
 *
 * @param Bean 数据类型
 * @param V [androidx.viewbinding.ViewBinding]
 * @param viewBindingInflater 创建[V]的方法
 */
abstract class BaseObservableTwoWayLayoutBinder<Bean : Any, V : androidx.viewbinding.ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : StatefulBinder<Bean, V>(viewBindingInflater) {

    /**
     * 为每个[Bean]创建并缓存一个[ObservableBindToViewHolderCallback]
     */
    class ViewObservableProperty<Bean : Any, V: ViewBinding>(private val binder: BaseObservableTwoWayLayoutBinder<Bean, V>) : CachedExtensionProperty<Bean, ObservableBindToViewHolderCallback<Bean, V>>() {
        /**
         * 创建回调并通过[addItemObserver]注册到[thisRef]
         */
        override fun createCallback(thisRef: Bean): ObservableBindToViewHolderCallback<Bean, V> {
            // Registration happens only when the callback is created, and it starts with no
            // holder, so a change that fires before the first onAfterBind does nothing.
            return ObservableBindToViewHolderCallback(binder).also {
                binder.addItemObserver(thisRef, it)
            }
        }
    }

    /**
     * One callback belongs to a bean; holder is the last holder the bean was bound into, or null
     * once that holder is recycled.
     */
    class ObservableBindToViewHolderCallback<Bean : Any, V: ViewBinding>(private val binder: BaseObservableTwoWayLayoutBinder<Bean, V>,
                                                   // 记录最后一次[ViewHolder]
                                                   var holder: ViewBindingHolder<Bean, V>? = null) :
        Observable.OnPropertyChangedCallback() {
        // 执行实际数据更新.
        override fun onPropertyChanged(sender: Observable?, property: Int) {
            // With no recorded holder (never bound, or recycled) the change is ignored, so
            // off-screen beans trigger no rebind.
            holder?.run { binder.onBindItem(this, false) }
        }
    }

    /**
     * [ViewObservableProperty]
     */
    private val Bean.viewObservable by ViewObservableProperty(this@BaseObservableTwoWayLayoutBinder)

    /**
     * 解除回调与[holder]的关联
     */
    @CallSuper
    override fun onRecycleItem(holder: ViewBindingHolder<Bean, V>) {
        // The identity check matters when a bean moves: if holder A is recycled after the same
        // bean was already bound into holder B, the callback points at B and must keep it, or B
        // would stop updating.
        holder.item?.viewObservable?.let { if (it.holder === holder) it.holder = null }
    }

    /**
     * 将回调关联到当前[holder]
     */
    @CallSuper
    override fun onAfterBind(holder: ViewBindingHolder<Bean, V>) {
        // Overwrites any earlier holder, so only the latest binding receives change updates; a
        // null item leaves nothing to attach.
        holder.item?.viewObservable?.holder = holder
    }

    /**
     * 监听传入[item]的属性变化，变化时通知[callback].
     */
    abstract fun addItemObserver(item: Bean, callback: Observable.OnPropertyChangedCallback)
}
