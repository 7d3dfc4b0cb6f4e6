package com.torleren.binder.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 使用 [BannerBinderBase] 作为控制器的Banner
 */
abstract class BannerBinder<Flash, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : AbsBannerBinder<Flash, BannerBinderBase<Flash>, V>(
    viewBindingInflater
)
