/*
 * Offers to upload crash logs left by earlier runs, then hands control back to the host activity.
 * onAttach shows the prompt right away. The positive button starts an upload through
 * crashUploadPresenter, which answers through the UploadContract callbacks below while the
 * progress dialog is up. Every path ends in dismissSelf: declined, ignored, cancelled, failed and
 * then cancelled, or successful. dismissSelf tells the activity the welcome step is over and
 * removes this fragment.
 */
package com.torleren.ui.welcome

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torleren.app.ProgressDialog
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_list.R
import com.torleren.util.LogSwitch
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.presenter.UploadContract

class CrashLogUploaderFragment : BaseFragment(), UploadContract {
    /**
     * Lazy because requireContext only works once the fragment is attached; the same dialog
     * instance is shown and dismissed across retries.
     */
    private val progressDialogLazy by lazy {
        ProgressDialog(requireContext())
    }
    private val progressDialog: ProgressDialog get() = progressDialogLazy
    private lateinit var crashUploadPresenter: CrashFileUploadPresenter

    private fun showUploadPrompt() {
        // With no pending logs the fragment finishes at once. The negative button deletes the logs
        // before finishing, while the neutral button and back-cancel finish but keep them.
        if (LogSwitch.hasUnuploadedCrashLog(requireContext())) {
            AlertDialog.Builder(requireContext())
                .setMessage("有尚未提交的Crash日志，是否提交？")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    progressDialog.show()
                    // crashUploadPresenter is assigned in onCreate, which runs after onAttach, so
                    // it is read only from click handlers that fire later.
                    crashUploadPresenter.uploadCrashFile(
                        requireContext(),
                        LogSwitch.getCrashFilePaths(requireContext())
                    )
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    LogSwitch.clearCrashLogs(requireContext())
                    dismissSelf()
                }
                .setNeutralButton(R.string.ignore) { _, _ ->
                    dismissSelf()
                }.setOnCancelListener {
                    dismissSelf()
                }.show()
        } else {
            dismissSelf()
        }
    }

    private fun dismissSelf() {
        (activity as? EmojiVariantManager)?.onWelcomeFinished()
        FragmentUtils.removeSelf(this)
    }

    override fun onUploadFailed() {
        progressDialog.dismiss()
        // Cancelling here finishes without clearing, so the logs stay pending; retry re-reads the
        // file paths before uploading again.
        AlertDialog.Builder(requireContext())
            .setMessage("上传失败，是否重试？")
            .setPositiveButton(R.string.retry) { _, _ ->
                progressDialog.show()
                crashUploadPresenter.uploadCrashFile(
                    requireContext(),
                    LogSwitch.getCrashFilePaths(requireContext())
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dismissSelf()
            }.setOnCancelListener {
                dismissSelf()
            }.show()
    }

    override fun onUploadError() {
        onUploadFailed()
    }

    override fun onUploadSuccess() {
        progressDialog.dismiss()
        // Logs are cleared before the dialog appears, and the dismiss listener finishes the
        // fragment whether the dialog closes by OK or by back.
        LogSwitch.clearCrashLogs(requireContext())
        AlertDialog.Builder(requireContext())
            .setMessage("上传成功，感谢您的反馈")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                dismissSelf()
            }.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        showUploadPrompt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashUploadPresenter = CrashFileUploadPresenter(this, this)
    }
}
