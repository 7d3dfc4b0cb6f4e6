/*
 * Maps each file download callback to a VideoDownloadState on one VideoDownloadInfo record. Every
 * callback goes through updateState, which sets the state and posts a new event to the shared
 * LiveData on the main thread. It also writes the record to storage for every state except
 * LOADING, so frequent progress ticks are published but not saved.
 */
package com.torleren.util.videoDownloadHelp;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.event.VideoDownloadResultEvent;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;

class VideoFileDownloadListener extends FileDownloadListener {

    private static final String TAG = "KW_VideoFileDownloadLis";
    /**
     * Static, so every listener instance posts to the same observers. Each event is set on the main
     * thread, so events of downloads that change close together all reach the observers.
     */
    public static final MutableLiveData<VideoDownloadResultEvent> resultLiveData = new MutableLiveData<>();

    /**
     * One record per listener, changed in place by the callbacks before each publish.
     */
    @NonNull
    private final VideoDownloadInfo downloadInfo;

    public VideoFileDownloadListener(@NonNull VideoDownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    private void updateState(VideoDownloadState videoDownloadState) {
        downloadInfo.setState(videoDownloadState);
        VideoDownloadResultEvent event = new VideoDownloadResultEvent(downloadInfo);
        AppTaskExecutor.INSTANCE.runOnMainThread(() -> resultLiveData.setValue(event));

        // Progress ticks skip the save; the byte counts they set reach storage with the next
        // non-progress callback.
        if (videoDownloadState != VideoDownloadState.LOADING)
            VideoInfoSaveHelp.save(downloadInfo);
    }

    @Override
    public void completed(BaseDownloadTask task) {
        // The finish time is set before updateState, so the published and saved record already
        // carries it.
        downloadInfo.setFinishTime(System.currentTimeMillis());
        updateState(VideoDownloadState.SUCCESS);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        updateState(VideoDownloadState.FAILURE);
        LogDispatcher.error(TAG, e.getMessage(), e);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // A pause is recorded as CANCELLED, since no separate paused state is used here.
        updateState(VideoDownloadState.CANCELLED);
    }

    //等待
    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        updateState(VideoDownloadState.WAITING);
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Both values are byte counts as reported by the downloader.
        downloadInfo.setFileLength(totalBytes);
        downloadInfo.setProgress(soFarBytes);
        updateState(VideoDownloadState.LOADING);
    }

    // 开始
    @Override
    public void started(BaseDownloadTask task) {
        super.started(task);
        updateState(VideoDownloadState.STARTED);
    }

    // 失败
    @Override
    public void warn(BaseDownloadTask assist) {
        // A warning callback is treated as a failure, the same as error.
        updateState(VideoDownloadState.FAILURE);
    }
}
