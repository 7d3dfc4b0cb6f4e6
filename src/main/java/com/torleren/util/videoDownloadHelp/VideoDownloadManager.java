/*
 * Coordinates video downloads across two backends. Tasks already known to AriaVideoDownloader are
 * resumed, stopped and deleted there, and all others go through the FileDownloader passed in.
 * enqueueDownload posts WAITING and lets DownloadPreparer fill in the URL and paths. It then
 * starts the task on the main thread, or posts FAILURE if preparation fails. State changes are
 * published through resultLiveData, FileDownloader tasks started here are kept in a map keyed by
 * video id, and VideoDownloadTracker and VideoInfoSaveHelp keep the longer-lived record that
 * findDownloadInfo and refreshDownloadState consult.
 */
package com.torleren.util.videoDownloadHelp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.event.VideoDownloadResultEvent;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.util.FileUtils;
import com.torleren.util.LogDispatcher;

import io.reactivex.Observable;

import java.io.File;

/**
 * 视频下载管理者
 * 代理了FileDownload下载行为，对下面的方法进行了一层包装
 */
public class VideoDownloadManager {
    private static final String TAG = "KW_VideoDownloadManage";
    private final Context context;
    private final com.liulishuo.filedownloader.FileDownloader downloader;
    /**
     * Maps video id to FileDownloader tasks started by this manager; tasks handled by the strategy
     * are never put here.
     */
    private final SparseArray<VideoDownloadInfo> downloadInfos = new SparseArray<>();
    private final AriaVideoDownloader strategy;
    /**
     * Updates go through postValue, so they may come from any thread, and quick successive posts
     * can collapse into the latest value.
     */
    public final MediatorLiveData<VideoDownloadResultEvent> resultLiveData = new MediatorLiveData<>();

    public VideoDownloadManager(Context context, com.liulishuo.filedownloader.FileDownloader downloader) {
        // Keeps the application context rather than the caller's, so the manager does not hold on
        // to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.downloader = downloader;
        this.strategy = AriaVideoDownloader.INSTANCE;
        VideoDownloadUtil.getDownloadDir(this.context);
    }

    private void onDownloadError(VideoDownloadInfo info, Throwable error) throws Exception {
        // 获取下载地址或下载数据信息失败
        info.setState(VideoDownloadState.FAILURE);
        resultLiveData.postValue(new VideoDownloadResultEvent(info));
    }

    private void startDownloadTask(VideoDownloadInfo downloadInfo) {
        // A record that cannot be saved stops the start, and FAILURE is posted instead.
        if (!VideoInfoSaveHelp.save(downloadInfo)) {
            downloadInfo.setState(VideoDownloadState.FAILURE);
            resultLiveData.postValue(new VideoDownloadResultEvent(downloadInfo));
            return;
        }
        // Tasks the strategy already knows are resumed there. New tasks are created in
        // FileDownloader with the path built from save directory and media file name, and the
        // returned id is stored for later pause, clear and status calls.
        if (strategy.isTaskCreated(downloadInfo)) {
            strategy.resumeTask(downloadInfo);
        } else {
            downloadInfos.put(downloadInfo.getVideoDetailInfo().getId(), downloadInfo);
            int downloadId = downloader.create(downloadInfo.getDownloadUrl())
                    .setPath(downloadInfo.getFileSaveDir() + File.separatorChar + downloadInfo.getMediaFile())
                    .setListener(new VideoFileDownloadListener(downloadInfo))
                    .start();
            downloadInfo.setDownloadId(downloadId);
        }
        // WAITING is posted after either branch, whether the task was resumed or newly created.
        downloadInfo.setState(VideoDownloadState.WAITING);
        resultLiveData.postValue(new VideoDownloadResultEvent(downloadInfo));
    }

    private void queryDownloadState(@NonNull VideoDownloadInfo downloadInfo) {
        final String path = downloadInfo.getFileSaveDir() + File.separatorChar + downloadInfo.getMediaFile();
        // Status is looked up by the stored id and the same path used when the task was created.
        byte status = downloader.getStatus(downloadInfo.getDownloadId(), path);
        // 将下载器返回的状态码映射为下载状态
        switch (status) {
            case 0:
            case -2:
                downloadInfo.setState(VideoDownloadState.CANCELLED);
                break;
            case 1:
            case 10:
            case 11:
                downloadInfo.setState(VideoDownloadState.WAITING);
                break;
            case 2:
            case 6:
                // 开始
                downloadInfo.setState(VideoDownloadState.STARTED);
                break;
            case 3:
            case 4:
            case 5:
                downloadInfo.setState(VideoDownloadState.LOADING);
                break;
            case -4:
            case -1:
                downloadInfo.setState(VideoDownloadState.FAILURE);
                break;
            case -3:
                downloadInfo.setState(VideoDownloadState.SUCCESS);
                break;
            // Codes not listed leave the current state untouched.
            default:
                break;
        }
    }

    /**
     * 开始下载并加入下载记录
     */
    public void startAndCache(@NonNull VideoDownloadInfo downloadDate) {
        startDownloadTask(downloadDate);
        VideoDownloadTracker.INSTANCE.addInfo(downloadDate);
    }

    /**
     * 根据设置的条件获取下载相关视频详情，有缓存策略
     */
    @Nullable
    public VideoDownloadInfo findDownloadInfo(VideoDetailInfo detailInfo) {
        // Lookup order is tracker first, then this manager's FileDownloader tasks, then
        // VideoDownloadUtil; the result is null only if all three miss.
        VideoDownloadInfo info = VideoDownloadTracker.INSTANCE.findInfoByDetail(detailInfo);
        if (info != null) {
            return info;
        }
        info = downloadInfos.get(detailInfo.getId());
        if (info != null) {
            return info;
        }
        return VideoDownloadUtil.getDownloadInfo(this.context, detailInfo);
    }

    /**
     * 观察下载的视频
     */
    public Observable<VideoDownloadInfo> observeDownloads() {
        return VideoDownloadUtil.listDownloadInfos(VideoDownloadUtil.getDownloadDir(this.context));
    }

    /**
     * 移除某个下载任务, 主要是停止和删除文件, 并且删除库中记录
     */
    public boolean removeDownload(@NonNull VideoDownloadInfo downloadInfo) {
        LogDispatcher.debug(TAG, "removeDownload " + downloadInfo.getVideoDetailInfo().getTitle());
        // Stops first, which also saves the record; the saved record is deleted at the end, and
        // that deletion's result is returned.
        stopDownload(downloadInfo);
        if (strategy.isTaskCreated(downloadInfo)) {
            // For strategy tasks, the tracker entry and strategy record are dropped and the
            // video's whole download directory is deleted.
            VideoDownloadTracker.INSTANCE.removeInfo(downloadInfo);
            strategy.deleteRecord(downloadInfo);
            FileUtils.delete(new File(VideoDownloadUtil.getDownloadPath(this.context, downloadInfo.getVideoDetailInfo())));
        } else {
            // For FileDownloader tasks, the task and file are cleared by id and path, then the map
            // and tracker entries are removed.
            downloader.clear(downloadInfo.getDownloadId(), downloadInfo.getFileSaveDir() + File.separatorChar + downloadInfo.getMediaFile());
            downloadInfos.remove(downloadInfo.getVideoDetailInfo().getId());
            VideoDownloadTracker.INSTANCE.removeInfo(downloadInfo);
        }
        return VideoInfoSaveHelp.delete(downloadInfo);
    }

    @SuppressLint("CheckResult")
    public void enqueueDownload(@NonNull VideoDownloadInfo downloadInfo) {
        downloadInfo.setState(VideoDownloadState.WAITING);
        resultLiveData.postValue(new VideoDownloadResultEvent(downloadInfo));
        // The subscription is not kept, so preparation runs to completion on its own.
        // startDownloadTask receives the prepared info, and errors mark the original info as
        // failed.
        DownloadPreparer.prepareDownload(this.context, downloadInfo)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::startDownloadTask,
                        (error) -> onDownloadError(downloadInfo, error)
                );
    }

    @SuppressLint("CheckResult")
    public void stopAllDownloads() {
        // Stops every info listed from the download directory; errors go to the default consumer.
        VideoDownloadUtil
                .listDownloadInfos(VideoDownloadUtil.getDownloadDir(this.context))
                .subscribe(this::stopDownload, RxJavaUtil.defaultErrorConsumer());
    }

    /**
     * 停止下载
     */
    public void stopDownload(@NonNull VideoDownloadInfo downloadInfo) {
        LogDispatcher.debug(TAG, "stopDownload " + downloadInfo.getVideoDetailInfo().getTitle());
        if (strategy.isTaskCreated(downloadInfo)) {
            strategy.stopTask(downloadInfo);
        } else {
            downloader.pause(downloadInfo.getDownloadId());
        }
        // The record is saved after every stop, whichever backend handled it.
        VideoInfoSaveHelp.save(downloadInfo);
    }

    public void refreshDownloadState(@NonNull VideoDownloadInfo info) {
        // For strategy tasks, the tracker's state wins. Without a tracker entry, WAITING, STARTED
        // or LOADING is treated as interrupted and set to CANCELLED, while other states stay.
        if (strategy.isTaskCreated(info)) {
            VideoDownloadInfo downloadInfo = VideoDownloadTracker.INSTANCE.findInfoByDetail(info.getVideoDetailInfo());
            if (downloadInfo != null) {
                info.setState(downloadInfo.getState());
            } else {
                VideoDownloadState state = info.getState();
                if (state == VideoDownloadState.WAITING
                        || state == VideoDownloadState.STARTED
                        || state == VideoDownloadState.LOADING) {
                    info.setState(VideoDownloadState.CANCELLED);
                }
            }
        } else {
            // FileDownloader tasks copy the state from this manager's map, and ask the downloader
            // directly when the task was not started here.
            VideoDownloadInfo downloadInfo = downloadInfos.get(info.getVideoDetailInfo().getId());
            if (downloadInfo != null) {
                info.setState(downloadInfo.getState());
            } else {
                queryDownloadState(info);
            }
        }
    }
}
