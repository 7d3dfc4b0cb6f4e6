/*
 * Generic list diffing for any IdGetter type that matches items by id, so two null items or two
 * null ids also match.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.IdGetter

class IdDiffCallback<T : IdGetter>(oldList: List<T>, newList: List<T>) :
    BaseDiffCallback<T>(oldList, newList) {

    override fun isSameItem(oldItem: T?, newItem: T?): Boolean = oldItem?.id == newItem?.id
}
