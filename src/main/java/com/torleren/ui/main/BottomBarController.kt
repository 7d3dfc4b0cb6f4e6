/*
 * Declares a contract for showing or hiding a bottom bar and querying its visibility, with
 * defaults held in the companion object so callers may omit arguments.
 */
package com.torleren.ui.main

interface BottomBarController {

    /**
     * 底部栏显隐操控。
     */
    fun changeBottomBarVisible(position: Int = Constants.DEFAULT_POSITION, offset: Float = Constants.DEFAULT_OFFSET, visible: Boolean = false)

    /**
     * @return 底部栏是否可见。
     */
    fun isBottomBarVisible(): Boolean

    companion object Constants {
        /**
         * [changeBottomBarVisible]的offset默认值。
         */
        const val DEFAULT_OFFSET = -1f

        /**
         * [changeBottomBarVisible]的position默认值。
         */
        const val DEFAULT_POSITION = 0
    }
}
