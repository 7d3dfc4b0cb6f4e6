package com.torleren.viewModel

import android.os.Build
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.Px

/**
 * 设置[bottom]
 */
fun View.setPaddingBottom(@Px padding: Int) {
  // On API 17 and above, the same change is also passed through setPaddingRelative, with start and
  // end read from the view.
  this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, padding)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    this.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, padding)
  }
}

/**
 * 设置[right]
 */
fun View.setPaddingRight(@Px padding: Int) {
  this.setPadding(this.paddingLeft, this.paddingTop, padding, this.paddingBottom)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    // Here start and end are read back from the view.
    this.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom)
  }
}

/**
 * 设置[left]
 */
fun View.setPaddingLeft(@Px padding: Int) {
  this.setPadding(padding, this.paddingTop, this.paddingRight, this.paddingBottom)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    // Here start and end are read back from the view.
    this.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom)
  }
}

/**
 * 设置[top]
 */
fun View.setPaddingTop(@Px padding: Int) {
  this.setPadding(this.paddingLeft, padding, this.paddingRight, this.paddingBottom)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    this.setPaddingRelative(this.paddingStart, padding, this.paddingEnd, this.paddingBottom)
  }
}


/**
 * 监听多个输入框的变化，它们是否有内容的空的。
 * @receiver 需要改变[View.setEnabled]的View
 * @param editors 输入框
 */
fun View.watchEditorNotEmpty(vararg editors: EditText): TextWatcher = watchEditorNotEmpty(editors, { v, s -> v.isEnabled = s })

/**
 * 监听多个输入框的变化，它们是否有内容的空的。
 *
 * watch multi [EditText]'s text if not empty each other.
 *
 * @receiver 传给[action]的View
 *
 * @param action 自定义的操作。
 *
 * 例如：如果输入框有内容则激活某个操作按钮。
 *
 * custom action.
 *
 * for example:
 *  if the input is not empty, active the a action button.
 *
 * @return watcher add
 */
fun View.watchEditorNotEmpty(editors: Array<out EditText>, action: (View, Boolean) -> Unit): TextWatcher {
  // true only when no editor is empty; with no editors, any() is false and the result is true.
  val notifyAction = {
    action(
      this,
      editors.any { it.isEmpty }.not()
    )
  }
  // Run once up front so the state matches the current text before any edit.
  notifyAction()
  // One watcher is shared by all editors and returned so the caller can remove it from each.
  val watcher = CallbackTextWatcher(notifyAction)
  for (editText in editors) {
    editText.addTextChangedListener(watcher)
  }
  return watcher
}

/**
 * 四舍五入为像素尺寸，非零值至少为一个像素
 */
fun Float.roundToPixelSize(): Int {
  // Rounds half away from zero: 1.4f gives 1, 1.5f gives 2 and -2f gives -2; -0.3f gives 0 here.
  var size = (if (this >= 0f) this + 0.5f else this - 0.5f).toInt()
  // Non-zero values that rounded to 0 become one pixel with their sign, so 0.3f gives 1 and -0.3f
  // gives -1.
  if (size == 0) {
    size = when {
      this == 0f -> 0
      this > 0f -> 1
      else -> -1
    }
  }
  return size
}
