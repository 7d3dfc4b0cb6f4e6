/*
 * A function object with the inflater signature that TalkerIndicatorBinder's constructor expects;
 * invoke hands its three arguments straight to inflateBinding, which calls the generated
 * ItemTalkerA2zListIndicatorBinding.inflate.
 */
package com.torleren.ui.talker.a2z

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemTalkerA2zListIndicatorBinding

@Suppress("MemberVisibilityCanBePrivate")
internal object TalkerIndicatorInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTalkerA2zListIndicatorBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = inflateBinding(layoutInflater,viewGroup,attachToParent)

    fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = ItemTalkerA2zListIndicatorBinding.inflate(layoutInflater,viewGroup,attachToParent)
}
