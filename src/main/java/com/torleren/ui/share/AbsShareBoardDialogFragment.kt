/*
 * Bottom-anchored share panel: all share buttons in the layout go to one click listener,
 * onShareClick, which records the channel through trackShareChannel and then hands the choice to
 * subclass hooks (onShareRequested for SDK platforms, onCopyRequested, onPlatformNativeRequested).
 * Subclasses hand shareCallback to whatever performs the share; its success path shows a toast and
 * calls onShareSucceeded, while errors and cancels are only logged. The full-width, bottom-gravity
 * window layout is applied in setupDialog and again in onStart.
 */
package com.torleren.ui.share

import com.torleren.socialSdk.ShareCallback
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.component_base.R
import com.torleren.socialSdk.SharePlatform
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil

/**
 * 抽象分享面板弹窗。
 */
abstract class AbsShareBoardDialogFragment : AppCompatDialogFragment() {
    /**
     * Log tag used by shareCallback's onError and onCancel.
     */
    private val tag = "KW_AbsShareBoardDialogF"

    init {
        // The style is set in init so it is already in place when the dialog is later created;
        // STYLE_NORMAL keeps the standard dialog frame with the bottom-share theme.
        setStyle(STYLE_NORMAL, com.torleren.component_base.R.style.AppTheme_Dialog_BottomShare)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popupwindow_share, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips any id that the inflated layout lacks, so a layout may leave out
        // buttons without crashing.
        intArrayOf(
            R.id.share_qq,
            R.id.share_qzone,
            R.id.share_weixin,
            R.id.share_wxCircle,
            R.id.share_sina,
            R.id.share_copy,
            R.id.share_platformNative,
            R.id.share_cancel
        ).forEach { id ->
            view.findViewById<View>(id)?.setOnClickListener(clickListener)
        }
    }

    /**
     * Every branch tracks the channel before acting. Copy and cancel dismiss the panel here, but
     * the platform and native branches leave dismissal to the subclass.
     */
    private fun onShareClick(view: View) {
        when (view.id) {
            R.id.share_qq -> {
                trackShareChannel("qq")
                onShareRequested(SharePlatform.QQ)
            }
            R.id.share_qzone -> {
                trackShareChannel("qzone")
                onShareRequested(SharePlatform.QZONE)
            }
            R.id.share_weixin -> {
                trackShareChannel("weixin")
                onShareRequested(SharePlatform.WEIXIN)
            }
            R.id.share_wxCircle -> {
                trackShareChannel("weixin_circle")
                onShareRequested(SharePlatform.WEIXIN_CIRCLE)
            }
            R.id.share_sina -> {
                trackShareChannel("sina_weibo")
                onShareRequested(SharePlatform.SINA)
            }
            R.id.share_copy -> {
                trackShareChannel("copyToClipboard")
                onCopyRequested()
                dismiss()
            }
            R.id.share_platformNative -> {
                trackShareChannel("platform_native")
                onPlatformNativeRequested()
            }
            R.id.share_cancel -> {
                trackShareChannel("cancel")
                dismiss()
            }
        }
    }

    abstract fun onShareRequested(platform: SharePlatform)

    open fun onCopyRequested() {
        //需要复制的界面覆写即可
    }

    open fun onPlatformNativeRequested() {
        //需要原生分享的界面覆写即可
    }

    open fun trackShareChannel(channel: String) {
        //默认不记录,子类覆写
    }

    open fun onShareSucceeded() {
        //分享界面分享成功。
    }

    /**
     * Although declared after the methods, it is initialised during construction, long before
     * onViewCreated wires the buttons, so it is ready when used.
     */
    private val clickListener = View.OnClickListener(::onShareClick)

    @JvmField
    val shareCallback = object : ShareCallback {

        override fun onStart(platform: SharePlatform) {
        }

        override fun onSuccess(platform: SharePlatform) {
            ToastUtil.show(context, R.string.share_share_success)
            onShareSucceeded()
        }

        override fun onError(platform: SharePlatform, e: Throwable) {
            LogDispatcher.info(this@AbsShareBoardDialogFragment.tag, "onError: $platform", e)
        }

        override fun onCancel(platform: SharePlatform) {
            LogDispatcher.info(tag, "onCancel: $platform")
        }

    }

    /**
     * Applies the same full-width, bottom-gravity window layout that onStart applies again once
     * the dialog is shown.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
