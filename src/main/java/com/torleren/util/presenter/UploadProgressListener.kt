package com.torleren.util.presenter

/**
 * 上传进度监听接口。
 */
interface UploadProgressListener {

    /**
     * 更新上传进度。
     */
    fun onProgress(current: Long, total: Long)

}
