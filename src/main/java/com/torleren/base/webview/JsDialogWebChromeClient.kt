/*
 * Replaces the WebView's built-in JavaScript alert, confirm and prompt dialogs with app dialogs,
 * and wraps page-load progress with VdsAgent calls. Each onJs override builds a dialog that cannot
 * be cancelled, shows it and returns true, so the page waits until its JsResult is settled. Each
 * button handler first reports the click to VdsAgent and then confirms or cancels that result.
 */
package com.torleren.base.webview

import android.content.DialogInterface
import android.view.KeyEvent
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.app.InputDialogBuilder
import com.torleren.lib_base.R
import com.torleren.util.LogDispatcher

/**
 * 使用自带dialog代替js dialog
 */
class JsDialogWebChromeClient : WebChromeClient() {

    private fun confirmAlert(result: JsResult, dialog: DialogInterface, which: Int) {
        VdsAgent.lambdaOnDialogClick(dialog, which)
        result.confirm()
    }

    private fun confirmConfirm(result: JsResult, dialog: DialogInterface, which: Int) {
        VdsAgent.lambdaOnDialogClick(dialog, which)
        result.confirm()
    }

    private fun cancelConfirm(result: JsResult, dialog: DialogInterface, which: Int) {
        VdsAgent.lambdaOnDialogClick(dialog, which)
        result.cancel()
    }

    private fun cancelPrompt(result: JsPromptResult, dialog: DialogInterface, which: Int) {
        VdsAgent.lambdaOnDialogClick(dialog, which)
        result.cancel()
    }

    /**
     * Logs the key and returns false, so the key is not consumed and the dialog handles it as
     * usual.
     */
    private fun onPromptKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        LogDispatcher.verbose("onJsPrompt", "keyCode==$keyCode" + "event=" + event)
        return false
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val builder =
            AlertDialog.Builder(view.context).setTitle(android.R.string.dialog_alert_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    confirmAlert(result, dialog, which)
                }.setCancelable(false)

        builder.show()
        // Returning true means the WebView expects this code to settle the result; only the OK
        // button does so, and setCancelable(false) stops the dialog closing any other way.
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val builder =
            AlertDialog.Builder(view.context).setTitle(R.string.dialog_confirm_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    confirmConfirm(result, dialog, which)
                }.setNegativeButton(android.R.string.cancel) { dialog, which ->
                    cancelConfirm(result, dialog, which)
                }.setCancelable(false)

        builder.show()
        return true
    }

    override fun onJsPrompt(
        view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult
    ): Boolean {
        val builder = InputDialogBuilder(view.context)
            .setTitle(android.R.string.dialog_alert_title).setMessage(message).setHint(defaultValue)
            .setSingleLine()
        // The OK listener gets the builder so it can read the typed text at click time;
        // defaultValue is only shown as a hint, so the listener falls back to it when the field is
        // empty.
        builder.getBuilder().setPositiveButton(
            android.R.string.ok,
            PromptClickListener(builder, result, defaultValue)
        )
        builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
            cancelPrompt(result, dialog, which)
        }.setOnKeyListener { dialog, keyCode, event -> onPromptKey(dialog, keyCode, event) }
            .setCancelable(false).show()
        return true
    }

    /**
     * The VdsAgent start and end calls bracket the default progress handling.
     */
    override fun onProgressChanged(view: WebView, progress: Int) {
        VdsAgent.onProgressChangedStart(view, progress)
        super.onProgressChanged(view, progress)
        VdsAgent.onProgressChangedEnd(view, progress)
    }
}
