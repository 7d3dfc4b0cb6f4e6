/*
 * Lets a holder expose the item it currently shows, or null.
 */
package com.torleren.adapter

interface ItemProvider<T> {
    /**
     * 当前ViewHolder所绑定的item
     * */
    val item: T?
}
