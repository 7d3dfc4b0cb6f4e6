/*
 * A function object with the inflater signature that TalkerBinder's constructor expects; invoke
 * and inflateBinding both return a new ItemTalkersTalkBinding from the generated inflate, using
 * the given parent and attach flag.
 */
package com.torleren.ui.talker.a2z

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemTalkersTalkBinding

@Suppress("MemberVisibilityCanBePrivate")
internal object TalkerInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTalkersTalkBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = inflateBinding(layoutInflater,viewGroup,attachToParent)

    fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = ItemTalkersTalkBinding.inflate(layoutInflater,viewGroup,attachToParent)
}
