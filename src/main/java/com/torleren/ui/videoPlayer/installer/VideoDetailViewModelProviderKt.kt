/*
 * Extension helpers that give a VideoDetailViewModelProvider host lazily created ViewModels kept
 * in its own ViewModelStore. viewModelByKey builds a ViewModelProvider on first access with the
 * default factory. viewModelsWithFactory returns a ViewModelLazy or KeyedViewModelLazy that is fed
 * by the provider store producers.
 */
@file:JvmName("VideoDetailViewModelProviderKt")

package com.torleren.ui.videoPlayer.installer

import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.util.kotlin.getDefaultFactoryProducer

/**
 * 使用[getDefaultFactoryProducer]提供的Factory，在[VideoDetailViewModelProvider.viewModelStore]中按[key]延迟获取[clazz]类型的VM。
 * */
fun <VM : ViewModel> VideoDetailViewModelProvider<*>.viewModelByKey(key: String, clazz: Class<VM>): Lazy<VM> {
    // Nothing is resolved until the value is first read, and the same key in the same store yields
    // the same ViewModel instance.
    return lazy { ViewModelProvider(viewModelStore, getDefaultFactoryProducer().invoke()).get(key, clazz) }
}

/**
 * 返回绑定当前宿主[VideoDetailViewModelProvider.viewModelStore]的[ViewModel]
 * @param [key] 为空时使用[ViewModelLazy]，否则使用带key的[KeyedViewModelLazy]。
 * @param [factoryProducer] 不为空时用于创建VM，为空则使用[getDefaultFactoryProducer]。
 * */
inline fun <reified VM : ViewModel> VideoDetailViewModelProvider<*>.viewModelsWithFactory(
    key: String? = null,
    noinline factoryProducer: (() -> VM)? = null
): Lazy<VM> {
    // A supplied block is wrapped by FactoryPromiseProducer; otherwise the default factory
    // producer is used.
    val producer = factoryProducer?.let { FactoryPromiseProducer(factoryProducer) } ?: getDefaultFactoryProducer()
    // A null, empty or whitespace-only key such as " " takes the unkeyed lazy; any other string
    // becomes the store key.
    return if (key.isNullOrBlank())
        ViewModelLazy(VM::class, ProviderViewModelStoreProducer(this), producer)
    else
        KeyedViewModelLazy(key, VM::class, KeyedProviderViewModelStoreProducer(this), producer)
}
