/*
 * Base class that each ad source extends to supply the factory, renderer and tracker for its own
 * ad model AD. Each provider owns one AdConverter, filled through registerConverter or its reified
 * shorthand, which maps a raw ad to other types keyed by their Class.
 */
package com.torleren.lib_ad

import com.torleren.lib_ad.internal.AdConverter
import com.torleren.lib_ad.internal.AdFactory
import com.torleren.lib_ad.internal.AdRenderer
import com.torleren.lib_ad.internal.AdTracker

/**
 * 广告请求的提供类，主要提供了广告相应的加载器，渲染器以及跟踪器
 *
 * @param AD 广告的model Bean类
 */
abstract class AdProvider<AD : Any> {

    /**
     * 广告数据的转换器
     */
    internal val adConverter = AdConverter<AD>()

    /**
     * 注册将广告转换为[clazz]类型的转换器
     */
    fun <T : Any> registerConverter(clazz: Class<T>, converter: (AD) -> T) {
        // A converter registered here is stored in this provider's own adConverter only, so other
        // providers do not see it.
        adConverter.register(clazz, converter)
    }

    /**
     * 注册将广告转换为[T]类型的转换器
     */
    inline fun <reified T : Any> registerConverterOf(noinline converter: (AD) -> T) {
        // T::class.java can be resolved here because the function is inline and T is reified, so
        // callers need not pass a Class.
        registerConverter(T::class.java, converter)
    }

    /**
     * 获取广告的加载器，用于请求、加载广告
     */
    internal abstract val factory: AdFactory<AD, *>
    /**
     * 获取广告的渲染器
     */
    internal abstract val loader: AdRenderer<AD>
    /**
     * 获取广告的跟踪器，用于广告跟踪以及结果的上报等
     */
    internal abstract val adapter: AdTracker<AD, *>
}
