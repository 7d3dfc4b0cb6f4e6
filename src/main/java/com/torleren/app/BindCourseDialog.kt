/*
 * Shows a dialog where the user types a code and sends it to the user API's fetchCourseByCode.
 * onCreateView inflates the binding, and onViewCreated wires the submit button to bindCourse and a
 * tap on the root to dismiss. While the request runs, bindCourse shows a progress dialog that
 * cannot be cancelled. On success the input is cleared, the progress dialog closes, the returned
 * message is toasted and callback fires. Errors go to RxJavaUtil.dialogErrorConsumer, which
 * receives the progress dialog.
 */
package com.torleren.app

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogBindCourseBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class BindCourseDialog : AppCompatDialogFragment() {

    private lateinit var viewBinding: DialogBindCourseBinding

    /**
     * Invoked only after a successful bind, and after the toast; when null, success just closes
     * the progress dialog.
     */
    var callback: (() -> Unit)? = null

    @SuppressLint("CheckResult")
    private fun bindCourse(editText: EditText, vip: String) {
        // with makes the progress dialog the implicit receiver, so the unqualified dismiss() below
        // closes it rather than this fragment.
        with(ProgressDialog(requireContext())) {
            // Both flags stop the user from closing the progress dialog while the request is
            // pending.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()

            ServiceLocator.userApiService
                .fetchCourseByCode(vip)
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // 清除输入框内容
                    editText.text = null
                    // This closes the progress dialog, not the fragment, so the user can enter
                    // another code.
                    dismiss()
                    ToastUtil.show(this@BindCourseDialog, it.message)

                    callback?.invoke()
                }, RxJavaUtil.dialogErrorConsumer(this))

        }
    }

    /**
     * The frameless style replaces the default dialog frame around the inflated layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_NoFrame)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        viewBinding = DialogBindCourseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editText = view.findViewById<EditText>(R.id.ed_editor)

        viewBinding.submit.setOnClickListener {
            bindCourse(editText, editText.text.toString())
        }
        // Clicks on the root that no child view consumes close the whole fragment.
        viewBinding.root.setOnClickListener {
            dismiss()
        }
    }
}
