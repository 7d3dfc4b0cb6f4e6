/*
 * Shares one SSL-error dialog per host, so several errors from one host wait on a single user
 * choice. Dialogs are keyed by the error URL's host, and every error without a URL or host shares
 * the null key. Handlers collect in pendingHandlers until the user answers. Resolve then proceeds
 * or cancels each of them and drops the dialog. Later handlers for that host get the stored answer
 * at once. The shown code never removes entries from the map.
 */
package com.torleren.base.webview

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.appcompat.app.AlertDialog
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * SSL弹窗管理
 * 同一host，共用一个弹窗
 */
class SslErrorDialogManager(private val context: Context) {
    private val dialogs = mutableMapOf<String?, SslErrorDialog>()

    fun handleSslError(handler: SslErrorHandler, sslError: SslError?) {
        val host = sslError?.url?.let { Uri.parse(it).host }
        val errorDialog = dialogs[host] ?: SslErrorDialog(context).apply {
            dialogs[host] = this
        }
        errorDialog.addHandler(handler)
    }

    /**
     * SSL错误弹窗所有者
     */
    class SslErrorDialog(context: Context) {

        /**
         * Built when the owner is created, so cancelling by back or by a touch outside counts as a
         * refusal.
         */
        private var dialog: Dialog? = AlertDialog.Builder(context)
            .setMessage("ssl证书验证失败")
            .setPositiveButton("继续") { dialog, which ->
                VdsAgent.lambdaOnDialogClick(dialog, which)
                resolve(true)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                VdsAgent.lambdaOnDialogClick(dialog, which)
                resolve(false)
            }
            .setOnCancelListener { resolve(false) }
            .create()

        /** null表示弹窗还未关闭，非null表示弹窗已经关闭 */
        @Volatile
        var result: Boolean? = null

        /** 记录选择结果并处理所有等待中的handler */
        @Synchronized
        private fun resolve(result: Boolean) {
            this.result = result // 处理结束
            pendingHandlers?.forEach { if (result) it.proceed() else it.cancel() }
            pendingHandlers = null
            // Clearing the dialog means a later addHandler cannot show it again after the choice.
            dialog = null
        }

        /** 登记正在显示弹窗的错误处理器 */
        @Volatile
        var pendingHandlers: MutableSet<SslErrorHandler>? = mutableSetOf()

        /** 弹窗处理新的handler */
        @Synchronized
        fun addHandler(handler: SslErrorHandler) {
            // Both methods are synchronized, so a handler is either queued before resolve runs or
            // sees the stored result.
            if (result == null) { // 处理还没结束
                pendingHandlers?.add(handler)
                dialog?.let {
                    it.show()
                    VdsAgent.showDialog(it)
                }
            } else {
                if (result == true) // 继续
                    handler.proceed()
                else // 取消
                    handler.cancel()
            }
        }
    }
}
