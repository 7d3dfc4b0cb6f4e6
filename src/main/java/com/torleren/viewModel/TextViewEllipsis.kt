/*
 * Adds strike-through and underline properties backed by paint flags, and cuts a TextView's text
 * to a line count with a trailing "...". ellipsizeWhenLaidOut runs applyEllipsis at once if the
 * view is laid out, otherwise once after the next layout change. applyEllipsis sets the full text,
 * reads the layout, and when there are too many lines uses findFittingLength to binary-search the
 * cut point on the last allowed line. setPrecomputedText hands text measuring to AppTaskExecutor
 * through a text future.
 */
package com.torleren.viewModel

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build.VERSION_CODES
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.Size
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.torleren.util.AppTaskExecutor

/**
 * Set text paint strike-through style.
 */
private val strikeThroughDelegate = PaintFlagDelegate(Paint.STRIKE_THRU_TEXT_FLAG)

/**
 * One shared delegate serves every TextView, because the state lives in each view's own
 * paintFlags.
 */
var TextView.strikeThroughText: Boolean by strikeThroughDelegate

/**
 * Set text paint under-line style.
 */
private val underLineDelegate = PaintFlagDelegate(Paint.UNDERLINE_TEXT_FLAG)
var TextView.underLineText: Boolean by underLineDelegate

/**
 * Finds out how many characters fit in the given TextView, given the available scaffolding space
 * in which all of these characters have to fit.
 */
private fun findFittingLength(paint: TextPaint, text: String, lineStart: Int, scaffoldSize: Float): Int {
  if (lineStart >= text.length) return text.length
  var start = lineStart
  var end = text.length - 1
  // Finds out how many characters fit in the given TextView, given this particular scaffold size.
  while (start < end) {
    val mid: Int = (start + end) / 2
    // The search keeps the largest index whose width from lineStart fits; it stops once mid equals
    // start, so with start 10 and end 11 it returns 10 without measuring.
    if (mid == start) return mid

    // Measures from lineStart up to mid, end exclusive; an exact width match ends the search
    // early.
    val tentativeScaffoldSize: Float = paint.measureText(text, lineStart, mid)
    if (tentativeScaffoldSize == scaffoldSize) return mid

    if (tentativeScaffoldSize > scaffoldSize) {
      end = mid - 1
    } else {
      start = mid
    }
  }
  return start
}

val TextView.isEmpty: Boolean
  get() = length() <= 0

@SuppressLint("SetTextI18n")
private fun applyEllipsis(textView: TextView, text: String, reserved: Int, maxLines: Int) {
  textView.text = text
  val paint: TextPaint = textView.paint
  val layout: Layout = textView.layout
  // Nothing is cut when the text already fits within maxLines lines.
  if (layout.lineCount <= maxLines) return
  val ellipsisWidth: Float =
    paint.measureText("...")

  // Width left on the last line excludes the reserved space and the "..." width, e.g. layout width
  // 300, reserved 40 and ellipsis 12 leave 248.
  val scaffoldSize: Float = layout.width - reserved - ellipsisWidth
  val fittingLength =
    findFittingLength(paint, text, layout.getLineStart(maxLines - 1), scaffoldSize)
  textView.text = text.substring(0, fittingLength) + "..."
}

@RequiresApi(VERSION_CODES.JELLY_BEAN)
fun TextView.ellipsizeToMaxLines(text: String, reserved: Int) =
  ellipsizeWhenLaidOut(this, text, reserved, maxLines)


/**
 * 布局完成后在第[maxLines]行截断文本并在末尾追加省略号，[reserved]为末尾预留的宽度
 */
fun ellipsizeWhenLaidOut(textView: TextView, content: String, reserved: Int, maxLines: Int) {
  // Layout data is only usable once the view is laid out with no layout pending, otherwise the
  // work waits for the next layout pass.
  if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
    applyEllipsis(textView, content, reserved, maxLines)
  } else {
    textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // The listener removes itself first, so it runs once and a later layout caused by the new
        // text does not run it again.
        v.removeOnLayoutChangeListener(this)
        applyEllipsis(textView, content, reserved, maxLines)
      }
    })
  }
}

/**
 * 使用[PrecomputedTextCompat]构建TextView，TextView文本长度需要大于/等于200
 */
fun AppCompatTextView.setPrecomputedText(@Size(min = 200) text: CharSequence) {
  // Metrics params are read from this view at call time, so text styling should be set before
  // calling.
  setTextFuture(
    PrecomputedTextCompat.getTextFuture(
      text,
      TextViewCompat.getTextMetricsParams(this), AppTaskExecutor
    )
  )
}
