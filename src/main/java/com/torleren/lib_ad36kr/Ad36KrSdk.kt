package com.torleren.lib_ad36kr

import com.torleren.bean.Ad36Kr
import com.torleren.lib_ad.AdProvider
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.AdLoader
import com.torleren.lib_ad36kr.internal.Ad36KrClickCallback
import com.torleren.lib_ad36kr.internal.Ad36KrProvider
import com.torleren.lib_ad36kr.internal.Ad36KrTracker
import com.torleren.lib_ad.AdProviderRegistry

/**
 * setCredentials must run before factory is read, or the lateinit fields throw.
 */
object Ad36KrSdk : AdProvider<Ad36Kr>() {

    private val tracker = Ad36KrTracker()

    private val clickCallback = Ad36KrClickCallback()

    /**
     * The provider reads key and appToken once, on first use. Later setCredentials calls do not
     * rebuild it.
     */
    private val providerLazy = lazy {
        Ad36KrProvider(AdSdk.appContext, key, appToken)
    }

    override val factory: AdLoader<Ad36Kr>
        get() = providerLazy.value

    override val adapter: Ad36KrTracker
        get() = tracker

    override val loader: Ad36KrClickCallback
        get() = clickCallback

    /**
     * appkey和appToken
     */
    private lateinit var key: String
    private lateinit var appToken: String

    fun setCredentials(key: String, appToken: String) {
        this.key = key
        this.appToken = appToken
        // Registration comes after the credentials are stored, so the provider cannot be reached
        // without them.
        AdProviderRegistry.register(Ad36Kr::class.java, 2, this)
    }

}
