package com.torleren.viewModel

import android.widget.TextView

/** 文本是否为空 */
fun TextView.isEmpty(): Boolean = text.isNullOrEmpty()
