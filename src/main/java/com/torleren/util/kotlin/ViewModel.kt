/*
 * Gives activities and fragments lazy ViewModel lookups built on ViewModelLazy and
 * KeyedViewModelLazy. Each helper pairs a store producer, which picks whose ViewModelStore is
 * used, with a factory producer: either the caller's block wrapped into a factory, or one shared
 * NewInstanceFactory when no block is given. A non-blank key sends the lookup to
 * KeyedViewModelLazy together with that key.
 */
package com.torleren.util.kotlin

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * 默认VM工厂生产器
 */
private val defaultFactory = ViewModelProvider.NewInstanceFactory()

@PublishedApi
internal val defaultFactoryProducer: () -> ViewModelProvider.NewInstanceFactory = { defaultFactory }

/** Kotlin's name for [defaultFactoryProducer]; Java reads the property's getter. */
@JvmName("defaultFactoryProducerOf")
fun getDefaultFactoryProducer(): () -> ViewModelProvider.Factory = defaultFactoryProducer

/** 获取Activity共享的ViewModel */
inline fun <reified VM : ViewModel> ComponentActivity.activityViewModelLazy(
        key: String? = null,
        noinline factoryProducer: (() -> VM)? = null
): Lazy<VM> {
    // A caller's block becomes a factory whose create() returns the block's result; without a
    // block, NewInstanceFactory builds VM through its no-argument constructor.
    val factoryPromise: () -> ViewModelProvider.Factory =
            (if (factoryProducer != null) ActivityFactoryProducer(factoryProducer) else null)
                    ?: defaultFactoryProducer
    // Null, empty and whitespace-only keys all take the unkeyed path, so a key of "  " acts like
    // no key.
    return if (key == null || key.isBlank()) {
        ViewModelLazy(VM::class, ComponentActivityStoreProducer(this), factoryPromise)
    } else {
        KeyedViewModelLazy(key, VM::class, ComponentActivityKeyedStoreProducer(this), factoryPromise)
    }
}

/**
 * Resolved on first access, which needs the fragment to be attached; only the default factory is
 * used, so clazz needs a no-argument constructor.
 */
fun <VM : ViewModel> Fragment.fragmentViewModelByKey(key: String, clazz: Class<VM>): Lazy<VM> = lazy {
    ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer()).get(key, clazz)
}

/** 获取Fragment所属Activity的ViewModel */
inline fun <reified VM : ViewModel> Fragment.fragmentViewModelLazy(
        key: String? = null,
        noinline factoryProducer: (() -> VM)? = null
): Lazy<VM> {
    // Same choice as activityViewModelLazy, but the store belongs to the fragment's host activity,
    // so fragments of one activity get the same instances.
    val factoryPromise: () -> ViewModelProvider.Factory =
            (if (factoryProducer != null) FragmentFactoryProducer(factoryProducer) else null)
                    ?: defaultFactoryProducer
    return if (key == null || key.isBlank()) {
        ViewModelLazy(VM::class, FragmentActivityStoreProducer(this), factoryPromise)
    } else {
        // The key is passed to KeyedViewModelLazy along with the host activity's store producer.
        KeyedViewModelLazy(key, VM::class, FragmentActivityKeyedStoreProducer(this), factoryPromise)
    }
}

/** 获取Fragment自身的ViewModel */
inline fun <reified VM : ViewModel> Fragment.fragmentSelfViewModelLazy(): Lazy<VM> =
        ViewModelLazy(VM::class, { this.viewModelStore }, defaultFactoryProducer)
