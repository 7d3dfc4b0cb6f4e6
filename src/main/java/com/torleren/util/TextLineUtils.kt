package com.torleren.util

import android.widget.TextView

/** Reads a TextView's text by the lines that its layout breaks it into. */
object TextLineUtils {

    /** The text of the first [maxLines] lines as laid out, or null before the view has a layout. */
    fun getFirstLinesText(textView: TextView, maxLines: Int): String? {
        val layout = textView.layout ?: return null
        val lines = minOf(maxLines, layout.lineCount)
        if (lines <= 0) return ""
        return textView.text.subSequence(0, layout.getLineEnd(lines - 1)).toString()
    }
}
