/*
 * Extension functions that turn a delegated property of an AbsSpSaver into change callbacks or a
 * LiveData. Every public variant ends in observeValueChanges. That function takes the key from the
 * delegate's keyOf and emits the current value at once. It then re-reads the property each time
 * the saver's SharedPreferences reports that key through observe with the owner. The LiveData
 * variants map values with mapCast and set them on the main thread.
 */
package com.torleren.util.sp

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.observe
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible

/**
 * 返回一个LiveData,它可以对类委托属性更改做出响应.
 * @param owner 控制观察者生命周期的LifecycleOwner
 * @param property 类属性,类型是[AbsSpSaver.NamedSpDelegate].
 */
@JvmSynthetic
fun <SpSaver : AbsSpSaver, V> SpSaver.observeLiveData(
    owner: LifecycleOwner,
    property: KProperty0<V>
): LiveData<V> {
    // Identity mapping, so the LiveData holds the raw property value.
    return observeLiveDataMapped(owner, property) { it }
}

/**
 * 返回一个LiveData,它可以对类委托属性更改做出响应.
 * @param owner 控制观察者生命周期的LifecycleOwner
 * @param property 类属性,类型是[AbsSpSaver.NamedSpDelegate].
 * @param mapCast 将类委托属性值映射为LiveData持有的真实值.
 */
@JvmSynthetic
fun <SpSaver : AbsSpSaver, V, R> SpSaver.observeLiveDataMapped(
    owner: LifecycleOwner,
    property: KProperty0<V>,
    mapCast: ((V) -> R)
): LiveData<R> {
    val liveData = MutableLiveData<R>()
    observeDelegateChanges(owner, property) {
        // LiveData.value may only be set on the main thread, so calls from other threads are
        // posted. Because the first value is emitted during registration, a call made on the main
        // thread returns a LiveData that already holds a value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = mapCast(it)
        } else {
            AppTaskExecutor.postToMainThread {
                liveData.value = mapCast(it)
            }
        }
    }
    return liveData
}

/**
 * 返回一个LiveData,它可以对类委托属性更改做出响应.
 * @param owner 控制观察者生命周期的LifecycleOwner
 * @param property 类属性,类型是[AbsSpSaver.NamedSpDelegate].
 */
@JvmSynthetic
fun <SpSaver : AbsSpSaver, V> SpSaver.observeKPropertyLiveData(
    owner: LifecycleOwner,
    property: KProperty1<SpSaver, V>
): LiveData<V> {
    // Same identity mapping as observeLiveData, for an unbound property.
    return observeKPropertyLiveDataMapped(owner, property) { it }
}

/**
 * 返回一个LiveData,它可以对类委托属性更改做出响应.
 * @param owner 控制观察者生命周期的LifecycleOwner
 * @param property 类属性,类型是[AbsSpSaver.NamedSpDelegate].
 * @param mapCast 将类委托属性值映射为LiveData持有的真实值.
 */
@JvmSynthetic
fun <SpSaver : AbsSpSaver, V, R> SpSaver.observeKPropertyLiveDataMapped(
    owner: LifecycleOwner,
    property: KProperty1<SpSaver, V>,
    mapCast: ((V) -> R)
): LiveData<R> {
    val liveData = MutableLiveData<R>()
    observeKPropertyChanges(owner, property) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = mapCast(it)
        } else {
            AppTaskExecutor.postToMainThread {
                liveData.value = mapCast(it)
            }
        }
    }
    return liveData
}

/**
 * 给定类名为[property]的属性时，观察类名为[property]的委托，并在委托属性值发生变化的情况下调用[listener].
 * @param owner 控制观察者生命周期的LifecycleOwner
 * @param property 类属性,类型是[AbsSpSaver.NamedSpDelegate].
 * @param listener 类委托属性值发生变化时的通知
 */
@JvmSynthetic
fun <SpSaver : AbsSpSaver, V> SpSaver.observeDelegateChanges(
    owner: LifecycleOwner,
    property: KProperty0<V>,
    listener: ((V) -> Unit)
) {
    // KProperty0 is already bound to its receiver, so getDelegate and get need no argument.
    // isAccessible allows private delegated properties.
    property.isAccessible = true
    observeValueChanges(owner, property, property.getDelegate(), { property.get() }, listener)
}

/**
 * 给定类名为[property]的属性时，观察类名为[property]的委托，并在委托属性值发生变化的情况下调用[listener].
 * @param owner 控制观察者生命周期的LifecycleOwner
 * @param property 类属性,类型是[AbsSpSaver.NamedSpDelegate].
 * @param listener 类委托属性值发生变化时的通知
 */
@JvmSynthetic
fun <SpSaver : AbsSpSaver, V> SpSaver.observeKPropertyChanges(
    owner: LifecycleOwner,
    property: KProperty1<SpSaver, V>,
    listener: ((V) -> Unit)
) {
    property.isAccessible = true
    // A KProperty1 is unbound, so this saver is passed as the receiver both for fetching the
    // delegate and for reading the value.
    observeValueChanges(
        owner,
        property,
        property.getDelegate(this),
        { property.get(this) },
        listener
    )
}

/**
 * 给定类名为[property]的属性时，观察类名为[property]的委托，并在委托属性值发生变化的情况下调用[listener].
 * @param owner 控制观察者生命周期的LifecycleOwner
 * @param property 委托属性
 * @param delegate 委托属性的对象句柄
 * @param valueGetter 获取委托属性值的闭包
 * @param listener 类委托属性值发生变化时的通知
 */
private inline fun <SpSaver : AbsSpSaver, V> SpSaver.observeValueChanges(
    owner: LifecycleOwner,
    property: KProperty<*>,
    delegate: Any?,
    crossinline valueGetter: () -> V,
    crossinline listener: ((V) -> Unit)
) {
    // Rejects properties without a delegate, for which getDelegate gives null, and properties
    // whose delegate is not a NamedSpDelegate.
    if (delegate !is AbsSpSaver.NamedSpDelegate<*>) {
        throw IllegalArgumentException("Property($property) must is delegate subclass as AbsSpSaver.AbsSpDelegate: $delegate")
    }
    val key = delegate.keyOf(property)
    // The current value is delivered immediately, before any change happens.
    listener.invoke(valueGetter.invoke())
    // Changes to any other key are ignored. The value is re-read through the property rather than
    // taken from preferences, so the delegate's defaults and null handling still apply.
    AbsSpSaver.spOf(this).observe(owner) { _, k ->
        if (k == key) {
            listener.invoke(valueGetter.invoke())
        }
    }
}
