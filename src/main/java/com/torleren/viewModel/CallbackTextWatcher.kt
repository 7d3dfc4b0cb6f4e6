/*
 * Wraps a no-argument callback as a text watcher that calls it after each edit.
 */
package com.torleren.viewModel

import android.text.Editable
import com.torleren.widget.EmptyTextWatcher

/**
 * Callback on text changed.
 */
class CallbackTextWatcher(private val callback: () -> Unit) : EmptyTextWatcher() {
  override fun afterTextChanged(editable: Editable) {
    this.callback()
  }
}
