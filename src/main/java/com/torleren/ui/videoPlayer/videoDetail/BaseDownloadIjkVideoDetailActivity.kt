/*
 * Adds offline download, favorite, comment and share actions to the video detail toolbar on top of
 * AbstractVideoDetailActivity. onCreate starts watching the download state and then wires each
 * toolbar button. Tapping offline on a video whose payType is 0 asks for external storage
 * permission, and the download starts only if permission is granted. Download progress arrives as
 * a flow of state and progress pairs, collected in the lifecycle scope and shown in the offline
 * label, with toasts on success or failure. onNewIntent cancels that watch and restarts it, so it
 * follows whatever getVideoInfo returns for the new intent.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.content.Intent
import android.os.Bundle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.result.LocalResult
import com.torleren.component_video.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoDownloadManager
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.registerForExternalStoragePermission
import app.comment.CommentSender
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseDownloadIjkVideoDetailActivity : AbstractVideoDetailActivity() {

    /**
     * Shared by observeDownloadState and startDownload. Starting a download here is what makes the
     * watched progress flow emit.
     */
    private val downloadManager = VideoDownloadManager()
    /**
     * Holds the running progress collection so a restart can cancel it. It is null until
     * observeDownloadState first runs.
     */
    private var offlineJob: Job? = null

    /**
     * 下载权限申请
     */
    private val downloadLauncher = registerForExternalStoragePermission {
        // The callback gets true only when permission is granted. A denial does nothing.
        if (it)
            startDownload()
    }

    private fun observeDownloadState() {
        // Cancels the previous collector, so two flows never write to the same label after
        // onNewIntent.
        offlineJob?.cancel()
        // Resets the label before the first emission, so a state left from the previous video does
        // not stay on screen.
        toolbarBinding.offlineText.text = getString(R.string.videoDetail_action_offline)

        offlineJob = CoroutineScopes.lifecycleScope(this).launch {
            downloadManager.observeProgress(getVideoInfo()).collect { (state, progress) ->

                toolbarBinding.offlineText.text = when (state) {
                    VideoDownloadState.WAITING -> {
                        getString(R.string.videoDetail_action_offlineDoing)
                    }
                    VideoDownloadState.STARTED -> {
                        getString(R.string.videoDetail_action_offlineDoing)
                    }
                    VideoDownloadState.LOADING -> {
                        // Progress is multiplied by 100 before it is formatted, so a progress of
                        // 0.25 is passed to the string as 25.
                        getString(R.string.videoDetail_action_offlineProgress, progress * 100)
                    }
                    VideoDownloadState.FAILURE -> {
                        // 加载失败、显示title
                        ToastUtil.show(
                            this@BaseDownloadIjkVideoDetailActivity,
                            getString(R.string.toast_videoDetail_downloadFailure, getVideoInfo().title)
                        )
                        getString(R.string.videoDetail_action_offline)
                    }
                    VideoDownloadState.CANCELLED -> {
                        getString(R.string.videoDetail_action_offline)
                    }
                    VideoDownloadState.SUCCESS -> {
                        // 加载成功，显示title
                        ToastUtil.show(
                            this@BaseDownloadIjkVideoDetailActivity,
                            getString(R.string.toast_videoDetail_downloadSuccess, getVideoInfo().title)
                        )
                        getString(R.string.videoDetail_action_offlineEd)
                    }
                    else -> null
                }
            }
        }
    }

    private fun startDownload() {
        // The dialog is shown before the suspending startDownload call and blocks outside taps
        // until it finishes.
        CoroutineScopes.lifecycleScope(this).launch {
            val progressDialog = ProgressDialog(this@BaseDownloadIjkVideoDetailActivity).apply {
                setMessage("Waiting...")
                setCanceledOnTouchOutside(false)
            }
            progressDialog.show()
            // The finally block closes the dialog even if startDownload throws or the coroutine is
            // cancelled with the lifecycle.
            try {

            val localResult =
                downloadManager.startDownload(this@BaseDownloadIjkVideoDetailActivity, getVideoInfo())

            // This handles only the immediate outcome: an error toast, an Intent or ARouter
            // postcard to follow, or a confirmation toast. Later progress reaches the label
            // through observeDownloadState.
            when (localResult) {
                is LocalResult.Error -> {
                    ToastUtil.showError(this@BaseDownloadIjkVideoDetailActivity, localResult.exception)
                }
                is LocalResult.AIntent -> {
                    startActivity(localResult.intent)
                }
                is LocalResult.ARouter -> {
                    localResult.postcard.navigation()
                }
                is LocalResult.Success -> {
                    ToastUtil.show(
                        this@BaseDownloadIjkVideoDetailActivity,
                        R.string.toast_videoDetail_download_operation
                    )
                }
            }
            } finally {
            progressDialog.cancel()
            }
        }
    }

    private fun requestDownload() {
        // Goes through the permission launcher, so startDownload runs only from its granted
        // callback.
        downloadLauncher.launch(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts watching before the listeners are set, so the offline label already shows the
        // current state.
        observeDownloadState()
        toolbarBinding.favoriteButton.setOnClickListener {
            CoroutineScopes.lifecycleScope(this).launch {
                (viewModel as VideoViewModel).toggleFavorite().collect {
                    when (it) {
                        is LocalResult.Success -> {
                            // When content is true the video is now liked; when it is false the
                            // like was removed.
                            if (it.content) {
                                // 此时为喜欢
                                ToastUtil.show(
                                    this@BaseDownloadIjkVideoDetailActivity,
                                    R.string.toast_likeVideoSuccess
                                )
                            } else {
                                // 取消喜欢
                                ToastUtil.show(
                                    this@BaseDownloadIjkVideoDetailActivity,
                                    R.string.toast_unlikeVideoSuccess
                                )
                            }
                            // Every branch calls updateCounters, so the counts refresh whether the
                            // toggle succeeded, failed or needs navigation.
                            updateCounters()
                        }
                        is LocalResult.Error -> {
                            updateCounters()
                            ToastUtil.showError(this@BaseDownloadIjkVideoDetailActivity, it.exception)
                        }
                        is LocalResult.ARouter -> {
                            updateCounters()
                            it.postcard.navigation()
                        }
                        else -> {
                            updateCounters()
                            ToastUtil.show(
                                this@BaseDownloadIjkVideoDetailActivity,
                                R.string.toast_unlikeVideoSuccess
                            )
                        }
                    }
                }
            }
        }
        toolbarBinding.commentText.setOnClickListener {
            // The !! throws if listFragment has not been set when the comment text is tapped.
            listFragment!!.scrollToLastItem()
        }
        toolbarBinding.addCommentText.setOnClickListener {
            // Captured when tapped, so the comment goes to the video shown at that moment.
            val mVideoDetailInfo = getVideoInfo()
            CommentSender.sendComment(this) { text: String ->
                ServiceLocator.getVideoApi().addComment(mVideoDetailInfo.id, text)
                    .compose(NetResultRxUtil.transformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // After the comment is posted, the list is refreshed so the new comment
                        // appears.
                        listFragment?.showRefresh(true)
                    }
            }
        }
        toolbarBinding.offlineText.setOnClickListener {
            // Only payType 0 can be downloaded. Any other value shows a refusal toast and asks for
            // no permission.
            if (getVideoInfo().payType == 0) {
                requestDownload()
            } else {
                // 付费视频不可下载提示
                ToastUtil.show(this, R.string.toast_download_refuse)
            }
        }
        toolbarBinding.shareText.setOnClickListener {
            val videoInfo = getVideoInfo()
            VideoPictureShareFactory.createVideoShareDialog(videoInfo).show(this@BaseDownloadIjkVideoDetailActivity.supportFragmentManager, "VideoShareDialogInterface")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Restarts the download watch for the video the new intent describes.
        observeDownloadState()
    }
}
