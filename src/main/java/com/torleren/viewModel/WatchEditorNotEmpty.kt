package com.torleren.viewModel

import android.view.View
import android.widget.TextView

/** 只有所有输入框都有内容时才可点 */
fun View.watchEditorNotEmpty(vararg editors: TextView) {
    val update = { isEnabled = editors.none { it.isEmpty() } }
    editors.forEach { it.addTextChangedListener(CallbackTextWatcher(update)) }
    update()
}
