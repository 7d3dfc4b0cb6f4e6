package com.torleren.util.presenter

import com.torleren.base.mvp.BaseContract

/**
 * 文件上传协议方法。
 */
interface UploadContract : BaseContract {

    /**
     * 上传后台过程出错。
     * Job: UI
     */
    fun onUploadError()

    /**
     * OSS 上传失败。
     * Job: UI
     */
    fun onUploadFailed()

    /**
     * OSS 上传成功，未传入自定义成功回调时调用。
     * Job: UI
     */
    fun onUploadSuccess()
}
