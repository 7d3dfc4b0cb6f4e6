/*
 * Binds one downloaded-video row: cover and title come from the video details, while rebindItem
 * redraws progress, speed and status. For rows not yet finished, bindItem starts a coroutine on
 * the row view's scope that collects download updates, copies them into the item and redraws the
 * row. The job is stored per holder and cancelled when that holder is bound again, so a recycled
 * row stops receiving the previous video's updates. The checkbox and stable ids are supplied to
 * the delete-mode base binder.
 */
package com.torleren.ui.offline

import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.binder.DeleteModeBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemOfflineBinding
import com.torleren.util.kotlin.coroutines.viewScope
import com.torleren.viewModel.setImageUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import com.torleren.ui.offline.OfflineVideoStateViews.bindProgressBar
import com.torleren.ui.offline.OfflineVideoStateViews.bindProgressText
import com.torleren.ui.offline.OfflineVideoStateViews.bindSpeedText
import com.torleren.ui.offline.OfflineVideoStateViews.bindStatusText

/**
 * 离线视频列表条目
 */
abstract class OfflineVideoItemBinder(deleteMode: ObservableBoolean) :
    DeleteModeBinder<VideoDownloadInfo, ItemOfflineBinding>(deleteMode, ItemOfflineBinding::inflate) {

    /**
     * Does nothing when the holder has no item.
     */
    private fun rebindItem(holder: ViewBindingHolder<VideoDownloadInfo, ItemOfflineBinding>) {
        val item = holder.item ?: return
        val viewBinding = holder.viewBinding
        bindProgressText(viewBinding.tvProgress, item)
        bindProgressBar(viewBinding.pbProgressBar, item)
        bindSpeedText(viewBinding.tvSpeed, item)
        bindStatusText(viewBinding.tvStateIcon, item)
        // Progress bar and speed are enabled only while waiting, started or loading; every other
        // state, SUCCESS included, disables them.
        val enable = item.state in arrayOf(
            VideoDownloadState.WAITING,
            VideoDownloadState.STARTED,
            VideoDownloadState.LOADING
        )
        viewBinding.pbProgressBar.isEnabled = enable
        viewBinding.tvSpeed.isEnabled = enable
    }

    override fun getCheckBox(holder: ViewBindingHolder<VideoDownloadInfo, ItemOfflineBinding>): CheckBox =
        holder.viewBinding.cbDelete

    /**
     * Uses the video id as the stable id, falling back to the base id when details are missing.
     */
    override fun getItemId(item: VideoDownloadInfo): Long =
        item.videoDetailInfo?.id?.toLong() ?: super.getItemId(item)

    override fun bindItem(
        holder: ViewBindingHolder<VideoDownloadInfo, ItemOfflineBinding>,
        info: VideoDownloadInfo
    ) {
        // Stops updates from this holder's previous binding before drawing the new item.
        updateJobs.remove(holder)?.cancel()
        rebindItem(holder)

        // Without details, the cover, title and update job are all skipped.
        val value = info.videoDetailInfo ?: return
        holder.viewBinding.ivCover.setImageUrl(
            value.cover,
            R.drawable.video_detail_recommend
        )
        holder.viewBinding.tvTitle.text = value.title

        //更新缓存状态
        if (info.state != VideoDownloadState.SUCCESS)
            updateJobs[holder] = holder.itemView.viewScope().launch {
                // Each emission is written into the same info object the row shows, so later
                // rebinds of this item see the latest values.
                stateSource.observeDownloadResult(value).collect {
                    info.fileLength = it.fileLength
                    info.setProgress(it.progress)
                    info.downloadSpeed = it.downloadSpeed
                    info.state = it.state
                    rebindItem(holder)
                }
            }


    }

    private val stateSource = ServiceLocator.videoDownloadHelper

    /**
     * Weak keys let holders that are no longer referenced be collected without their entry being
     * removed here.
     */
    private val updateJobs = WeakHashMap<ViewBindingHolder<VideoDownloadInfo, ItemOfflineBinding>, Job>()
}
