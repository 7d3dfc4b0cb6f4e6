/*
 * Gives BaseApkDownloadActivity its download engine by returning the FileDownloader from
 * ServiceLocator.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.TargetApi

import androidx.annotation.RequiresPermission

import com.liulishuo.filedownloader.FileDownloader
import com.torleren.base.app.ServiceLocator

/**
 * 基于es的下载基类
 */
abstract class BaseEsApkDownloadActivity @TargetApi(23) @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES) constructor() : BaseApkDownloadActivity() {

    /**
     * Evaluated on each read, so performDownload uses whatever instance the locator returns at
     * that time.
     */
    override val downloadTask: FileDownloader
        get() = ServiceLocator.fileDownloader()

}
