/*
 * Decides whether an existing child view may be reused and binds one item into it.
 */
package com.torleren.view.asyncinflater

import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread

interface ViewAdapter<VG : ViewGroup, Bean> {
    @MainThread
    fun canReuse(view: View): Boolean = true
    @MainThread
    fun bindView(view: View, bean: Bean)
}
