package com.torleren.lib_ad

/**
 * The ad platforms that have registered: each platform's ad class and its [AdProvider] (the platform
 * id is the platform's code in the callers). AdManager and AdPlatforms are this registry under other names.
 */
object AdProviderRegistry {
    private val providers = LinkedHashMap<Class<*>, AdProvider<*>>()

    val platformMap: Map<Class<*>, AdProvider<*>>
        get() = providers

    @JvmStatic
    fun <AD : Any> register(adClass: Class<AD>, platformId: Int, provider: AdProvider<AD>) {
        providers[adClass] = provider
    }

    @JvmStatic
    fun getProviders(): Map<Class<*>, AdProvider<*>> = providers
}

/**
 * Casts a platform ad to the type that its platform's provider registered a converter for.
 */
object NativeDataCaster {
    @Suppress("UNCHECKED_CAST")
    fun <PlatformAd, T> cast(platformAd: PlatformAd, clz: Class<T>): T? {
        val ad = platformAd ?: return null
        val provider = AdProviderRegistry.getProviders()[ad.javaClass] as? AdProvider<Any> ?: return null
        return provider.adConverter.convert(ad, clz as Class<Any>) as T?
    }
}
