/*
 * Wraps an AlertDialog.Builder together with one AppCompatEditText that it owns, and forwards
 * chainable setters to one or the other. setPositiveButton and setValidatedPositive also store the
 * listener in positiveListener. show() then reattaches that listener directly to the real button,
 * so a press no longer closes the dialog by itself and the listener must dismiss it.
 * setPositiveButtonWithEditText clears positiveListener, so its button keeps AlertDialog's normal
 * close-after-click behaviour. Call show() last: it puts the EditText in the dialog, creates the
 * dialog, runs onShowCallback and sets the margins.
 */
package com.torleren.app

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.torleren.util.ToastUtil
import com.torleren.viewModel.marginEnd
import com.torleren.viewModel.marginStart
import com.torleren.util.DensityUtils

// Builds an AlertDialog whose content is a single EditText.
class InputDialogBuilder(private val context: Context) {

    private val builder = AlertDialog.Builder(context)

    private val editText = AppCompatEditText(context)

    /**
     * Receives the created dialog from inside its show listener; the default does nothing.
     */
    private var onShowCallback: Function1<AlertDialog, Unit> = {}

    /**
     * When non-null, show() replaces the positive button's click handling with this listener.
     */
    private var positiveListener: DialogInterface.OnClickListener? = null

    fun getBuilder(): AlertDialog.Builder = builder

    fun getContext(): Context = context

    fun getEditText(): AppCompatEditText = editText

    fun setCancelable(cancelable: Boolean): InputDialogBuilder {
        builder.setCancelable(cancelable); return this
    }

    fun setFilters(filters: Array<InputFilter>): InputDialogBuilder {
        editText.setFilters(filters); return this
    }

    fun setHintRes(@StringRes hint: Int): InputDialogBuilder {
        editText.setHint(hint); return this
    }

    fun setHint(hint: CharSequence?): InputDialogBuilder {
        editText.setHint(hint); return this
    }

    fun setIcon(@DrawableRes iconId: Int): InputDialogBuilder {
        builder.setIcon(iconId); return this
    }

    fun setInputType(inputType: Int): InputDialogBuilder {
        editText.setInputType(inputType); return this
    }

    fun setMessage(text: CharSequence?): InputDialogBuilder {
        builder.setMessage(text); return this
    }

    fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): InputDialogBuilder {
        builder.setNegativeButton(textId, listener); return this
    }

    fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?): InputDialogBuilder {
        builder.setOnKeyListener(onKeyListener); return this
    }

    fun setOnShowCallback(callback: Function1<AlertDialog, Unit>): InputDialogBuilder {
        onShowCallback = callback; return this
    }

    /**
     * A press leaves the dialog open; [listener] dismisses it.
     */
    fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): InputDialogBuilder {
        // Storing the listener is what lets show() bypass AlertDialog's automatic dismissal for
        // this button.
        builder.setPositiveButton(textId, listener); positiveListener = listener; return this
    }

    /**
     * Positive button that passes the [transform]ed text to [action] when it is not empty,
     * otherwise shows the [blankMessageId] toast.
     */
    @JvmOverloads
    fun setValidatedPositive(
        @StringRes textId: Int,
        @StringRes blankMessageId: Int,
        transform: Function1<String, String> = { it },
        action: Function3<DialogInterface, EditText, String, Unit>,
    ): InputDialogBuilder = setPositiveButton(textId, ValidatingClickListener(transform, blankMessageId, action))

    /**
     * An inner class, so it reads the builder's own editText and context when clicked.
     */
    private inner class ValidatingClickListener(
        private val transform: Function1<String, String>,
        private val blankMessageId: Int,
        private val action: Function3<DialogInterface, EditText, String, Unit>,
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // For example, with transform = { it.trim() }, the input "  ab " yields "ab". The
            // input "   " yields "", which shows the toast and keeps the dialog open.
            val value = transform(editText.text.toString())
            if (value.isEmpty()) {
                ToastUtil.show(context, blankMessageId)
                return
            }
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            editText.clearFocus()
            // The keyboard is hidden and focus cleared before action runs, so action sees the
            // dialog still open.
            action(dialog, editText, value)
            // The dismissal is explicit because show() rerouted the button past AlertDialog's own
            // dismissal.
            dialog.dismiss()
        }
    }

    fun setPositiveButtonWithEditText(
        @StringRes textId: Int,
        action: Function3<DialogInterface, EditText, Int, Unit>,
    ): InputDialogBuilder {
        // Passes the EditText in through the constructor because this nested class cannot reach
        // the builder's fields.
        builder.setPositiveButton(textId, CallbackClickListener(action, editText))
        // Without clearing it, a listener from an earlier setPositiveButton call would override
        // this one in show().
        positiveListener = null
        return this
    }

    private class CallbackClickListener(
        private val action: Function3<DialogInterface, EditText, Int, Unit>,
        private val editText: EditText,
    ) : DialogInterface.OnClickListener {
        /**
         * which is always BUTTON_POSITIVE here, because the listener is registered only for that
         * button.
         */
        override fun onClick(dialog: DialogInterface, which: Int) = action(dialog, editText, which)
    }

    fun setSingleLine(): InputDialogBuilder {
        editText.setSingleLine(); return this
    }

    fun setTitle(@StringRes titleId: Int): InputDialogBuilder {
        builder.setTitle(titleId); return this
    }

    fun show() {
        // The EditText becomes the dialog's view only here, so every setter called on it
        // beforehand takes effect.
        val dialog = builder.setView(editText).create()
        // getButton returns the real button only once the dialog is shown, so the rerouting
        // happens in the show listener.
        dialog.setOnShowListener {
            positiveListener?.let { listener ->
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener { listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
            }
            onShowCallback(dialog)
            // Start and end margins of 16dp each, converted to pixels, are set after
            // onShowCallback has run.
            editText.marginStart = DensityUtils.dp2px(editText.context, 16f)
            editText.marginEnd = DensityUtils.dp2px(editText.context, 16f)
        }
        dialog.show()
    }
}
