/*
 * Inflates the binding for one removal-detail list item from an inflater, an optional parent and
 * an attach flag; RemoveAccountItemBinder hands it to its base class.
 */
package com.torleren.ui.user.remove

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemRemoveAccountInteresteItemBinding

internal object ItemBindingFunction : (LayoutInflater, ViewGroup?, Boolean) -> ItemRemoveAccountInteresteItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemRemoveAccountInteresteItemBinding =
        ItemRemoveAccountInteresteItemBinding.inflate(inflater, parent, attachToParent)
}
