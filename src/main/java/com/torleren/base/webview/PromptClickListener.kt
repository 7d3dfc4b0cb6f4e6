/*
 * Settles a JavaScript prompt when its OK button is pressed, confirming it with the text in the
 * InputDialogBuilder's field.
 */
package com.torleren.base.webview

import android.content.DialogInterface
import android.webkit.JsPromptResult
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.torleren.app.InputDialogBuilder

class PromptClickListener(
    private val inputDialogBuilder: InputDialogBuilder,
    private val result: JsPromptResult,
    private val defaultValue: String
) :
    DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        VdsAgent.onClick(this, dialog, which)
        with(inputDialogBuilder.getEditText()) {
            // Any typed text, even spaces, is returned as is; with an empty field and defaultValue
            // "10", the result is "10".
            result.confirm(if (length() > 0) text.toString() else defaultValue)
        }
    }
}
