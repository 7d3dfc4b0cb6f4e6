/*
 * Supplies the item binding for UserIconBinder as a plain function object, so the binder's
 * constructor can take it in place of a lambda; invoke only forwards its three arguments to the
 * generated binding's inflate.
 */
package com.torleren.ui.talker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_liveproxy.databinding.ItemLiveDetailPrologueExtraUserIconBinding

@Suppress("MemberVisibilityCanBePrivate")
internal object UserIconInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLiveDetailPrologueExtraUserIconBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = inflateBinding(layoutInflater,viewGroup,attachToParent)

    fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = ItemLiveDetailPrologueExtraUserIconBinding.inflate(layoutInflater,viewGroup,attachToParent)
}
