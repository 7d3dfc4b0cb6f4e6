/*
 * Shows a spinner or a horizontal bar with a message and, in horizontal style, count and percent
 * text. Until onCreate finds the views, setters store max, progress, secondary progress,
 * indeterminate and the message in fields. onCreate replays those values, and afterwards the
 * setters write to the ProgressBar directly and refresh the text. The constructor registers its
 * own show and dismiss listeners on the superclass. The overridden setters only store listeners,
 * which dispatchShow and dispatchDismiss call in a fixed order. setProgressStyle must be called
 * before the dialog is created.
 */
package com.torleren.app

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.torleren.lib_base.R
import java.text.NumberFormat

/**
 * 进度对话框，显示和消失的监听统一由本类分发<br/>
 * 1、dismiss时依次分发[setOnDismissListener]、[dismissListener]和[setDismissMessage]<br/>
 * 2、show时依次分发[setOnShowListener]和[showListener]
 * */
@Suppress("UNUSED")
open class ProgressDialog(context: Context) : AppCompatDialog(context) {

    /**
     * Read only in onCreate, where it picks the layout once.
     */
    private var progressStyle: Int = STYLE_SPINNER

    /**
     * Found only in horizontal style; in spinner style it stays null and updateProgressText skips
     * it.
     */
    private var progressNumberView: TextView? = null

    private var progressNumberFormat: String? = null

    private var progressPercentView: TextView? = null

    private var progressPercentFormat: NumberFormat? = null

    private var progressBar: ProgressBar? = null

    private var messageView: TextView? = null

    // used until progressBar is created
    private var indeterminate = false

    // used until progressBar is created
    private var progress = 0

    // used until progressBar is created
    private var secondaryProgress = 0

    // used until progressBar is created
    private var max = 0

    private var platformShowListener: DialogInterface.OnShowListener? = null

    /**
     * 在dialog显示之前调用一定生效
     * */
    var showListener: DialogInterface.OnShowListener? = null

    /**
     * Mutually exclusive with platformDismissListener: setting either clears the other.
     */
    private var dismissMessage: Message? = null

    private var platformDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * 在dialog显示之前调用一定生效
     * */
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Holds the message until messageView exists; it starts as the loading string.
     */
    private var pendingMessage: CharSequence? = null

    init {
        pendingMessage = context.getString(R.string.loading)

        initFormats()

        // Calls super directly because the overridden setters only store listeners and never
        // register them.
        super.setOnDismissListener { dialog -> dispatchDismiss(this, dialog) }
        super.setOnShowListener { dialog -> dispatchShow(this, dialog) }
    }

    companion object {
        /**
         * 默认的ProgressDialog样式
         */
        const val STYLE_SPINNER = 0

        /**
         * 用来显示进度的ProgressDialog样式
         */
        const val STYLE_HORIZONTAL = 1

        /**
         * The dialog passed to listeners is always this ProgressDialog, never di.
         */
        private fun dispatchDismiss(dialog: ProgressDialog, di: DialogInterface) {
            dialog.platformDismissListener?.onDismiss(dialog)
            dialog.dismissListener?.onDismiss(dialog)
            // Message.obtain makes a copy and sends that, so the stored message stays intact for
            // later dismissals.
            dialog.dismissMessage?.apply { Message.obtain(this).sendToTarget() }
        }

        private fun dispatchShow(dialog: ProgressDialog, di: DialogInterface) {
            dialog.platformShowListener?.onShow(dialog)
            dialog.showListener?.onShow(dialog)
        }
    }

    private fun initFormats() {
        // For example, progress 30 with max 100 formats as "30/100".
        progressNumberFormat = "%1d/%2d"
        // Percent format with no fraction digits; for example, 0.456 formats as "46%" in a
        // US-style locale.
        progressPercentFormat = NumberFormat.getPercentInstance().apply { maximumFractionDigits = 0 }
    }

    private fun updateProgressText() {
        val number = progressNumberFormat
        val percent = progressPercentFormat

        progressNumberView?.apply {
            text = number?.let { format -> String.format(format, getProgress(), getMax()) } ?: ""
        }
        progressPercentView?.apply {
            text = percent?.run {
                // For example, 30 / 120 gives 0.25, shown as "25%". When max is 0 the ratio
                // becomes NaN or Infinity.
                val ratio = getProgress().toDouble() / getMax()
                SpannableString(format(ratio)).apply {
                    // Makes the whole percent text bold.
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } ?: ""
        }
    }

    /**
     * 获取设置的最大进度
     */
    fun getMax(): Int {
        // Before onCreate there is no progressBar yet, so the stored field is returned.
        return progressBar?.max ?: max
    }

    /**
     * 获取进度
     */
    fun getProgress(): Int {
        return progressBar?.progress ?: progress
    }

    /**
     * 获取当前副进度
     */
    fun getSecondaryProgress(): Int {
        return progressBar?.secondaryProgress ?: secondaryProgress
    }

    /**
     * 返回该对话框的不确定性属性。
     */
    fun isIndeterminate(): Boolean {
        return progressBar?.isIndeterminate ?: indeterminate
    }

    /**
     * 设置对话框的不确定性属性。进度对话框可以显示无法确定加载完毕的进度时间的进度栏。
     *
     * @param indeterminate 如果为"true"，该对话框会呈现一个不定进度；
     */
    fun setIndeterminate(indeterminate: Boolean) {
        // The value is stored in the field only while progressBar is still null.
        progressBar?.apply { isIndeterminate = indeterminate } ?: run { this.indeterminate = indeterminate }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is chosen once here, so later changes to the style have no effect.
        if (progressStyle == STYLE_HORIZONTAL) {
            setContentView(R.layout.alert_progress_dialog)

            progressNumberView = findViewById(R.id.progress_number)
            progressPercentView = findViewById(R.id.progress_percent)
        } else {
            setContentView(R.layout.dialog_progress)
        }

        // If either view is missing, the setters keep writing to the fields instead of the views.
        progressBar = findViewById(android.R.id.progress)
        messageView = findViewById(R.id.message)

        // Only values that were set are replayed. max comes first so ProgressBar does not clamp
        // progress to its earlier max.
        if (max > 0) {
            setMax(max)
        }
        if (progress > 0) {
            setProgress(progress)
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress)
        }
        if (indeterminate) {
            setIndeterminate(indeterminate)
        }
        if (pendingMessage != null) {
            // pendingMessage starts as the loading string, so the message view shows it unless
            // setMessage(null) was called.
            setMessage(pendingMessage)
        }
    }

    /**
     * 设置最大进度
     */
    fun setMax(max: Int) {
        // Each setter refreshes the count and percent text once the bar exists.
        progressBar?.apply {
            this.max = max
            updateProgressText()
        } ?: run { this.max = max }
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        progressBar?.apply {
            this.progress = progress
            updateProgressText()
        } ?: run { this.progress = progress }
    }


    /**
     * 设置当前副进度
     */
    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar?.apply {
            this.secondaryProgress = secondaryProgress
            updateProgressText()
        } ?: run { this.secondaryProgress = secondaryProgress }
    }

    /**
     * 设置进度样式 (STYLE_HORIZONTAL/STYLE_SPINNER)
     */
    fun setProgressStyle(style: Int) {
        progressStyle = style
    }

    /**
     * Replaces any stored dismiss listener; dispatchDismiss then sends a copy of this message.
     */
    override fun setDismissMessage(message: Message?) {
        dismissMessage = message
        platformDismissListener = null
    }

    /**
     * 设置该对话框要显示的消息。
     *
     * @param message 文本消息
     */
    fun setMessage(message: CharSequence?) {
        // Before onCreate the text waits in pendingMessage until onCreate applies it.
        messageView?.apply {
            text = message
        } ?: run { pendingMessage = message }
    }

    // 保存监听并清除dismissMessage，dismiss时先于dismissListener分发
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Dropping dismissMessage ensures only the most recent of these two setters takes effect.
        dismissMessage = null
        platformDismissListener = listener
    }

    // 保存监听，show时先于showListener分发
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        platformShowListener = listener
    }
}
