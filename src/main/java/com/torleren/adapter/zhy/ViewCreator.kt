/*
 * Describes one wrapper view, given either as a layout resource or as a ready View, with an on/off
 * switch.
 */
package com.torleren.adapter.zhy

import android.view.View
import androidx.annotation.LayoutRes

/**
 * [View]创建器.
 * 输入[View]或者布局资源ID.
 */
data class ViewCreator(@LayoutRes val layoutId: Int = 0, val view: View? = null) {

    /**
     * 是否可用.
     *
     * @return View可用
     */
    fun isAvailable(): Boolean {
        // A view is available only with a nonzero layout ID or a view, and only while enabled;
        // because enabled is declared outside the data-class constructor, equality ignores it.
        return (layoutId != 0 || view != null) && enabled
    }

    /**
     * 控制enabled属性.
     */
    var enabled: Boolean = true
}
