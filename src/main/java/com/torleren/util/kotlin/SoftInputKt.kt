package com.torleren.util.kotlin

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** 收起软键盘 */
fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
