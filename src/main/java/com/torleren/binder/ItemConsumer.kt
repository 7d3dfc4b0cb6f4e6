/*
 * Single-method callback that receives one non-null item of type T.
 */
package com.torleren.binder

interface ItemConsumer<in T : Any> {

    /**
     * 处理传入的[item]
     */
    fun accept(item: T)
}
