/*
 * A function object matching the inflater signature that TalkerCharBinder's constructor takes;
 * invoke forwards its arguments unchanged to the generated ItemTalkersCharBinding.inflate, which
 * attaches to the parent only when attachToParent is true.
 */
package com.torleren.ui.talker.a2z

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemTalkersCharBinding

@Suppress("MemberVisibilityCanBePrivate")
internal object TalkerCharInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTalkersCharBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = inflateBinding(layoutInflater,viewGroup,attachToParent)

    fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = ItemTalkersCharBinding.inflate(layoutInflater,viewGroup,attachToParent)
}
