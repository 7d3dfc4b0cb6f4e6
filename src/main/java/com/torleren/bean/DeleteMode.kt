/*
 * Gives an item an observable delete flag that data binding can watch.
 */
package com.torleren.bean

import androidx.databinding.ObservableBoolean

interface DeleteMode {
    val delete: ObservableBoolean
}
