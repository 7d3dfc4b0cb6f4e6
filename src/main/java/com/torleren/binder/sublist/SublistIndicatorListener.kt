/*
 * Contract for a sub-list's position indicator: callers update its dividers, dot count and
 * selected dot through it. NONE is a do-nothing implementation whose isEnabled is false.
 */
package com.torleren.binder.sublist

interface SublistIndicatorListener {

    /**
     * 更新分割线
     */
    fun updateDividers()

    /**
     * 设置可选状态
     *
     * @param itemCount 总条数
     * @param firstVisibleItemPosition 第一条位置
     */
    fun updateSelection(
        itemCount: Int,
        firstVisibleItemPosition: Int
    )

    /**
     * 更新可见性
     *
     * @param itemCount 指定个数
     */
    fun updateVisibility(itemCount: Int)


    /**
     * 是否支持
     */
    val isEnabled: Boolean

    companion object {

        val NONE: SublistIndicatorListener = object : SublistIndicatorListener {

            override fun updateDividers() {

            }

            override fun updateSelection(itemCount: Int, firstVisibleItemPosition: Int) {}

            override fun updateVisibility(itemCount: Int) {}

            override val isEnabled: Boolean = false
        }

    }

}
