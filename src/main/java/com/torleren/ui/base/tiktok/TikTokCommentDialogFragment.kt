/*
 * Shows the comments of one video in a bottom dialog, with paged loading and a send box.
 * newInstance stores the video and a top margin in the arguments, and property delegates read them
 * back. onViewCreated sizes the top space, wires the close, cancel and IME-send handlers, builds a
 * load-more adapter over comments, and requests the first page. loadComments and the load
 * callbacks share page and canLoadMore: a request clears the flag and advances the page, success
 * sets the flag again only for a non-empty page, and failure moves the page back. Sending shows a
 * blocking progress dialog, then shows a toast and dismisses on success.
 */
package com.torleren.ui.base.tiktok

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.WrapperAdapters
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.BaseComment
import com.torleren.bean.video.VideoCommentInfo
import com.torleren.component_tiktok.R
import com.torleren.component_tiktok.databinding.DialogTiktokCommentBinding
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.hideSoftInput
import com.torleren.viewModel.isEmpty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import app.lifecycle.bindUntilEvent
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.util.kotlin.IntArgumentDelegate

/**
 * 抖音评论对话框。
 */
class TikTokCommentDialogFragment : AppCompatDialogFragment() {

    /**
     * This list backs the adapter. It only grows as pages arrive and is never cleared.
     */
    private val comments = mutableListOf<BaseComment>()

    /**
     * Used for loading pages. sendComment fetches the api from ServiceLocator again instead of
     * using this field.
     */
    private val api: MainApi = ServiceLocator.getMainApi()

    private val videoInfo: BaseTikTokVideoInfo by ParcelableArgumentProperty<BaseTikTokVideoInfo>("detail")

    /**
     * The literal key here must match MARGIN_TOP_KEY, which newInstance writes.
     */
    private val marginTop: Int by IntArgumentDelegate("marginTop")

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private lateinit var viewBinding: DialogTiktokCommentBinding

    companion object {

        private const val MARGIN_TOP_KEY = "marginTop"

        @JvmStatic
        fun newInstance(activity: Activity, videoInfo: BaseTikTokVideoInfo): TikTokCommentDialogFragment {
            val fragment = TikTokCommentDialogFragment()
            // A fresh fragment usually has no arguments, so a new Bundle is made; any Bundle that
            // already exists is reused.
            var args = fragment.arguments
            if (args == null)
                args = Bundle()
            // The margin is a third of the decor view's measured height, for example 1920 gives
            // 640. If the decor view has not been measured yet, the margin is 0.
            val marginTop = activity.window.decorView.measuredHeight / 3
            args.putParcelable("detail", videoInfo)
            args.putInt(MARGIN_TOP_KEY, marginTop)
            fragment.arguments = args
            return fragment
        }

        /**
         * The handlers are companion extensions, so they can reach the instance's private state
         * while staying out of the class body.
         */
        private fun TikTokCommentDialogFragment.onCommentSent(dialog: ProgressDialog, result: NetResult<*>) {
            dialog.cancel()
            ToastUtil.show(requireContext(), R.string.tabMain_tiktok_commentCommitted)
        }

        private fun TikTokCommentDialogFragment.onCommentError(dialog: ProgressDialog, e: Throwable) {
            dialog.cancel()
            ToastUtil.showError(context, e)
            RxJavaUtil.ignoreError(e)
        }

        /**
         * This runs from subscribe, which comes after doOnSuccess. By then the progress dialog is
         * cancelled and the toast has been shown.
         */
        private fun TikTokCommentDialogFragment.onCommentSentDismiss(editText: EditText, result: NetResult<*>) {
            // 清空输入
            editText.setText(null)
            dismiss()
        }

        private fun TikTokCommentDialogFragment.onCloseClick(view: View?) {
            dismiss()
        }

        /**
         * Every action returns true, so the event is always consumed. Actions other than send, and
         * empty input, do nothing.
         */
        private fun TikTokCommentDialogFragment.onEditorAction(editText: EditText, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_SEND || editText.isEmpty)
                return true
            editText.clearFocus()
            editText.hideSoftInput()
            sendComment(editText, editText.text.toString())
            return true
        }

        private fun TikTokCommentDialogFragment.onCancelClick(view: View?) {
            dismiss()
        }

        private fun TikTokCommentDialogFragment.onLoadError(e: Throwable) {
            // 没有任何内容时显示空状态
            if (comments.isEmpty())
                // The empty state is shown only if no page has loaded yet. Comments already listed
                // stay in place.
                viewBinding.state.visibility = View.VISIBLE
            RxJavaUtil.ignoreError(e)
            // The failed page is requested again on the next load-more event.
            page--
            canLoadMore = true
        }

        private fun TikTokCommentDialogFragment.onLoadSuccess(result: NetResult<*>) {
            (result.content as VideoCommentInfo?)?.apply {
                viewBinding.title.text = getString(R.string.tabMain_tiktok_commentCount, comment_num)
                detail?.also {
                    comments.addAll(it)
                    canLoadMore = it.isNotEmpty()
                }
            }
            // The state view is visible exactly when the list is empty, after each successful
            // page.
            viewBinding.state.visibility = if (comments.isNotEmpty()) View.GONE else View.VISIBLE
            viewBinding.contentList.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * 是否还可以加载更多
     */
    private var canLoadMore = true
    /**
     * 1-based number of the next page to request.
     */
    private var page = 1

    init {
        // The style is set in init so that it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_AddCommentDialog)
    }

    /**
     * 发送评论
     */
    @SuppressLint("CheckResult")
    private fun sendComment(editText: EditText, comment: String) {
        // 进度提示
        val dialog = ProgressDialog(requireContext())
        dialog.setCanceledOnTouchOutside(false)
        // The progress dialog cannot be dismissed by the user. Only onCommentSent or
        // onCommentError cancels it.
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.toast_sending_comment))
        dialog.show()
        // 提交评论
        ServiceLocator.getMainApi().addComment(videoInfo.id, comment)
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { onCommentSent(dialog, it) } // Tips  处理消息后隐藏进度框
                .doOnError { onCommentError(dialog, it) }
                .subscribe({
                    // The error consumer is empty because doOnError has already cancelled the
                    // dialog and shown the error.
                    onCommentSentDismiss(editText, it)
                }, Functions.emptyConsumer())
    }

    /**
     * 加载评论
     */
    @SuppressLint("CheckResult")
    fun loadComments() {
        // The flag is cleared before the request so that repeated load-more events cannot start
        // overlapping requests.
        canLoadMore = false
        // The post-increment sends the current page and then advances it: the first call requests
        // 1 and leaves page at 2.
        api.getVideoComments(videoInfo.id, page++)
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(this, Lifecycle.Event.ON_STOP)
                .subscribe({ onLoadSuccess(it) }, { onLoadError(it) })
    }

    fun getOnDismissListener(): DialogInterface.OnDismissListener? = onDismissListener

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fragment later sets its own dismiss listener on the dialog, so onDismiss forwards
        // to the stored listener.
        dialog.setOnDismissListener(onDismissListener)
        // A listener set after the dialog is created still runs, because onDismiss forwards to
        // whatever onDismissListener holds at that time.
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogTiktokCommentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()

        // The window is set up in onStart, once the dialog window exists. It becomes full-size and
        // transparent, is anchored at the bottom, and resizes when the soft keyboard opens.
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
        }

    }

    //init with view
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.spaceView.run {
            // The top space takes the margin height from the arguments, and tapping it closes the
            // dialog.
            layoutParams.height = marginTop
            setOnClickListener { onCloseClick(it) }
        }
        viewBinding.addComment.run {
            // Inside run, this is the EditText itself, so the handler clears and sends from the
            // same field.
            setOnEditorActionListener { v, actionId, event -> onEditorAction(this, v, actionId, event) }
        }
        viewBinding.closeIcon.setOnClickListener { onCancelClick(it) }
        // 配置评论列表
        viewBinding.contentList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            val adapter = MultiTypeAdapter(comments)
            adapter.register(BaseComment::class.java, CommentBinder())
            // The load-more view is an empty View. canLoadMore decides whether a load-more event
            // actually requests a page.
            WrapperAdapters.wrap(adapter).also {
                it.setLoadMoreView(0, View(requireContext()))
                it.setOnLoadMoreListener {
                    if (canLoadMore)
                        loadComments()
                }
            }.let(it::setAdapter)
        }

        // The first load requests page 1.
        loadComments()

    }

}
