package com.torleren.lib_pangle.internal

import androidx.annotation.IntDef
import com.torleren.lib_ad.AdLoader

/**
 * The ad type codes of [AdLoader.AdType] that a Pangle request takes.
 */
@IntDef(AdLoader.TYPE_ONE, AdLoader.TYPE_TWO, AdLoader.TYPE_THREE, AdLoader.TYPE_FOUR, AdLoader.TYPE_FIVE)
@Retention(AnnotationRetention.SOURCE)
internal annotation class AdType
