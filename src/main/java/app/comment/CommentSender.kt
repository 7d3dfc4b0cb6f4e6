package app.comment

import android.content.Context
import androidx.annotation.StringRes
import app.analytics.StatisticsHelper
import com.torleren.retrofitUtil.exception.HttpException
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.app.AddCommentDialog
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.component_base.R
import com.torleren.util.ToastUtil
import io.reactivex.Single
import kotlin.jvm.JvmStatic

/**
 * Runs the comment flow: a login check, then an input dialog, then a request whose result either
 * closes the dialog or re-enables it. showCommentDialog sends users without a current user to the
 * login route instead. Otherwise its send listener passes the typed text to submitComment, which
 * disables sending, shows a blocking progress dialog and subscribes to the request. On success
 * both dialogs close and the success message is toasted; on failure only the progress dialog
 * closes and sending is re-enabled so the user can retry.
 */
object CommentSender {

    /**
     * 评论
     * @param context Context
     * @param request Function1<String, Single<NetResult<T>>>
     */
    @JvmStatic
    fun <T : Any> sendComment(
        context: Context,
        request: Function1<String, Single<NetResult<T>>>
    ) {
        // Passes no hint and uses the default success message.
        showDefaultCommentDialog(context, null, request)
    }

    private fun <T : Any> submitComment(
        context: Context,
        request: Function1<String, Single<NetResult<T>>>,
        @StringRes successMessageId: Int,
        commentDialog: AddCommentDialog,
        text: String
    ) {
        // Disabled before the request, so another tap cannot send the same text again while the
        // request runs.
        commentDialog.setSendEnabled(false)
        val progressDialog = ProgressDialog(context).apply {
            // Not cancelable by back or outside touch, so it stays up until one of the request's
            // callbacks dismisses it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setMessage(context.getString(R.string.toast_sending_comment))
            // 显示
            show()
            VdsAgent.showDialog(this)
        }
        // No scheduler is applied and the Disposable is not kept. Dismissing dialogs in the
        // callbacks therefore requires the Single to deliver on the main thread.
        request(text).subscribe(
            {
                onCommentSent(
                    context = context,
                    progressDialog = progressDialog,
                    commentDialog = commentDialog,
                    successMessageId = successMessageId
                )
            }, {
                onCommentFailed(
                    context = context,
                    progressDialog = progressDialog,
                    commentDialog = commentDialog,
                    e = it
                )
            }
        )
    }

    private fun onCommentSent(
        context: Context,
        progressDialog: ProgressDialog,
        commentDialog: AddCommentDialog,
        @StringRes successMessageId: Int
    ) {
        progressDialog.dismiss()
        commentDialog.dismiss()
        ToastUtil.show(context, successMessageId)
    }

    private fun onCommentFailed(
        context: Context,
        progressDialog: ProgressDialog,
        commentDialog: AddCommentDialog,
        e: Throwable
    ) {
        progressDialog.dismiss()
        commentDialog.setSendEnabled(true)
        // HttpException errors get no generic failure toast here; every other error does.
        if (e !is HttpException) {
            ToastUtil.show(context, R.string.toast_send_comment_failure)
        }
    }

    /**
     * 显示评论界面
     * @param context Context
     * @param hintText String?
     * @param successMessageId Int
     * @param request Function
     */
    fun <T : Any> showCommentDialog(
        context: Context,
        hintText: String?,
        @StringRes
        successMessageId: Int,
        request: Function1<String, Single<NetResult<T>>>
    ) {
        // Without a current user, only the login route opens; no event is tracked and no dialog is
        // shown.
        if (ServiceLocator.userHolder.currentUser() == null) {
            // 没有登录
            ARouter.getInstance().build("/user/loginImpl").navigation()
            return
        }
        // Tracked before the dialog opens, whether or not a comment is later sent.
        StatisticsHelper.trackEventAsync("ClickComment_fromVideoDetail")
        val commentDialog = AddCommentDialog(context).apply {
            setHintText(hintText)
            setSendListener { dialog, text ->
                submitComment(
                    context = context,
                    request = request,
                    successMessageId = successMessageId,
                    commentDialog = dialog,
                    text = text
                )
            }
        }
        // 显示
        commentDialog.show()
        VdsAgent.showDialog(commentDialog)
    }

    /**
     * 显示评论界面
     * @param context Context
     * @param hintText String?
     * @param request Function
     */
    fun <T : Any> showDefaultCommentDialog(
        context: Context,
        hintText: String?,
        request: Function1<String, Single<NetResult<T>>>
    ) {
        // Fills in the standard success message for callers that have no custom one.
        showCommentDialog(
            context,
            hintText,
            R.string.toast_send_comment_success,
            request
        )
    }

}
