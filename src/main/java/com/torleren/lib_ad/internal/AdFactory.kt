package com.torleren.lib_ad.internal

/**
 * The loader that an [com.torleren.lib_ad.AdProvider] hands out for its platform ads: the
 * platform's [AdLoader].
 */
typealias AdFactory<AD, SETTING> = AdLoader<AD>
