/*
 * Fixes the controller type of AbsBannerBinder to Banner2BinderBase, leaving only the item type
 * and view binding open.
 */
package com.torleren.binder.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingBannerBinder<Flash, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : AbsBannerBinder<Flash, Banner2BinderBase<Flash>, V>(viewBindingInflater)
