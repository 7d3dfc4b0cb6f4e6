/*
 * Acts as the linker for MainV9Title items. The position argument is ignored and only isVisible
 * matters.
 */
package com.torleren.v9binding

/**
 * 标题可见时选第一个 binder，否则选第二个
 */
internal object SpanSizeCalculator : (Int, MainV9Title) -> Int {

    override fun invoke(inRecyclerViewPos: Int, targetItem: MainV9Title): Int {
        return if (!targetItem.isVisible) 1 else 0
    }
}
