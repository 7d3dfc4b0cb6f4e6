/*
 * Uploads a local file to Alibaba Cloud OSS on behalf of a presenter and reports results through
 * the contract on the main thread. uploadFile clears the cancel state and goes through
 * withOssClient. That method reuses the cached client and bucket, or first fetches an STS token
 * with requestUploadToken, builds the client and caches both. uploadToAli then builds a put
 * request shaped by the bit flags and starts it asynchronously. The callbacks clear uploadTask and
 * post success or failure, while cancel stops the stored task and sets canceled.
 */
package com.torleren.util.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.bindUntilEvent
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.AppUploadToken
import com.torleren.bean.result.NetResult
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.hasAllFlags
import java.io.IOException
import kotlin.jvm.JvmOverloads

/**
 * OSS 上传文件。
 */
abstract class OssUploadPresenter<Contract : UploadContract>(
        lifecycleOwner: LifecycleOwner, contract: Contract
) : BasePresenter<Contract>(lifecycleOwner, contract) {

    /**
     * Flags are bit values combined with or, and hasAllFlags tests each one, so FLAG_DEFAULT = 1
     * or 2 or 4 = 7 turns on MD5, progress and cancel handling together.
     */
    companion object {

        /* 日志标签 */
        private const val TAG = "KW_OssUploadPresenter"

        /**
         * 上传时设置 Content-MD5。
         */
        const val FLAG_MD5 = 1

        /**
         * 上传文件，回调 [UploadProgressListener.onProgress]。
         * 请在请求上传时传入正确的 Contract。否则会抛出异常。
         */
        const val FLAG_PROGRESS = 2

        /**
         * 上传任务可通过 [cancel] 取消。
         */
        const val FLAG_CANCELABLE = 4

        /**
         * 默认，包含以上全部。
         */
        const val FLAG_DEFAULT = FLAG_MD5 or FLAG_PROGRESS or FLAG_CANCELABLE

    }

    /* OSS 上传任务回调。 */
    inner class UploadSuccessCallback(
            /* 上传成功后，参数为上传的 key。*/
            private val onUploaded: (key: String) -> Unit,
            private val objectKey: String
    ) : BaseUploadCallback() {

        /**
         * No thread switch happens here; the default onSuccess from uploadFile posts
         * onUploadSuccess to the main handler itself.
         */
        override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
            LogDispatcher.info(TAG, "onSuccess: video")
            uploadTask = null
            onUploaded(objectKey)
        }

    }

    /**
     * Holds the running put for cancel. It is stored only for cancelable uploads and is cleared on
     * success, failure or cancel.
     */
    private var uploadTask: OSSAsyncTask<PutObjectResult>? = null

    abstract fun requestUploadToken(): io.reactivex.Single<NetResult<AppUploadToken>>

    /**
     * Cached after the first token request and reused by later uploads, so a token is fetched only
     * while no client exists yet.
     */
    private var ossClient: OSS? = null

    private var bucketName: String? = null

    /**
     * Every contract callback is posted through this main-Looper Handler, so the UI contract runs
     * on the main thread.
     */
    private val mainHandler by lazy(MainHandlerSupplier)

    /**
     * Reset by each uploadFile and set by cancel. It is read only with FLAG_CANCELABLE, just
     * before the put starts, so a cancel during the token request still stops the upload.
     */
    private var canceled = false

    /* 已有 OSSClient 时直接使用，否则先请求上传凭证再创建。 */
    @SuppressLint("CheckResult")
    private fun withOssClient(context: Context, action: (oss: OSS, bucketName: String) -> Unit) {
        val oss = ossClient
        val bucket = bucketName
        if (oss != null && bucket != null) {
            action(oss, bucket)
            return
        }

        // On error, onUploadError is posted, the error goes to ignoreError, and action is not run.
        requestUploadToken()
                .compose(RxJavaUtil.transformer())
                .bindUntilEvent(mLifecycleProvider, Lifecycle.Event.ON_DESTROY)
                .subscribe({ result ->
                    val appUploadToken = result.content!!
                    // content, domain and the three credential fields are asserted non-null, so a
                    // token missing any of them throws inside this handler.
                    ossClient = createOssClient(context, appUploadToken)
                    bucketName = appUploadToken.bucket
                    action(ossClient!!, bucketName!!)
                }) {
                    mainHandler.post { contract.onUploadError() }
                    NetResultRxUtil.ignoreError(it)
                }
    }

    /* 第一步：初始化OSSClient。 */
    private fun createOssClient(context: Context, uploadToken: AppUploadToken): OSS {
        // Built from the application context, so the client does not keep the caller's Activity
        // alive.
        val createOssClient = OSSClient(
                context.applicationContext,
                uploadToken.domain!!,
                OSSStsTokenCredentialProvider(uploadToken.AccessKeyId!!, uploadToken.AccessKeySecret!!, uploadToken.SecurityToken!!)
        )
        return createOssClient
    }

    /**
     * 第二步，上传文件并回调结果。
     * @param filePath 本地文件路径。
     * @param objectKey 上传的远程文件key （Oss的唯一标识）
     * @param onSuccess 上传成功回调，参数为 objectKey
     * @param flags 相关标签，参考 FLAG_MD5 等。
     */
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun uploadFile(context: Context, filePath: String, objectKey: String, flags: Int = FLAG_DEFAULT,
                   onSuccess: (objectKey: String) -> Unit = {
                       mainHandler.post { contract.onUploadSuccess() }
                   }) {
        // Clears an earlier cancel so this upload can start. A cancel issued after this point but
        // before the put starts still applies.
        canceled = false
        withOssClient(context) { oss: OSS, bucketName: String ->
            uploadToAli(
                    oss,
                    bucketName,
                    filePath,
                    objectKey,
                    flags,
                    onSuccess
            )
        }
    }

    private fun uploadToAli(
            oss: OSS, bucketName: String, filePath: String, objectKey: String,
            flags: Int, onSuccess: (objectKey: String) -> Unit
    ) {
        val request = PutObjectRequest(bucketName, objectKey, filePath)
        LogDispatcher.info(TAG, "uploadToAli: FileUrl: $filePath, bucketName: ${request.bucketName}, ObjectKey: ${request.objectKey}")

        // Md5
        if (flags.hasAllFlags(FLAG_MD5)) {
            // The content type is always octet-stream. If hashing fails with an IOException, the
            // error is only logged and the metadata is sent without Content-MD5.
            val metadata = ObjectMetadata()
            metadata.contentType = "application/octet-stream"
            try {
                metadata.contentMD5 = BinaryUtil.calculateBase64Md5(filePath)
            } catch (e: IOException) {
                LogDispatcher.info(TAG, "uploadToAli: ", e)
            }
            request.metadata = metadata
        }

        // Progress
        if (flags.hasAllFlags(FLAG_PROGRESS)) {
            // The contract must also implement UploadProgressListener, otherwise this throws
            // before any upload starts.
            val progressListener = contract as? UploadProgressListener
                    ?: throw ClassCastException("Contract not implement interface: OssProgressUpload.")
            // Each report is posted to the main thread, for example current 512 of total 2048.
            request.progressCallback = OSSProgressCallback<PutObjectRequest> { _, current, total ->
                mainHandler.post { progressListener.onProgress(current, total) }
            }
        }

        // 开始上传
        if (flags.hasAllFlags(FLAG_CANCELABLE) && canceled) {
            LogDispatcher.info(TAG, "uploadToAli: 上传已取消")
            return
        }
        // UploadSuccessCallback is given this objectKey, so success reports the key passed to
        // uploadFile.
        val uploadTask = oss.asyncPutObject(request, UploadSuccessCallback(onSuccess, objectKey))

        // An upload started without FLAG_CANCELABLE keeps no task, so cancel cannot reach it.
        if (flags.hasAllFlags(FLAG_CANCELABLE)) {
            this.uploadTask = uploadTask
        }
    }

    /**
     * 取消上传
     */
    fun cancel() {
        // With no stored task, this only sets canceled.
        LogDispatcher.info(TAG, "cancel: 取消上传 ${uploadTask != null}")
        uploadTask?.cancel()
        uploadTask = null
        canceled = true
    }

    /**
     * Holds the shared failure path: it clears the task, posts onUploadFailed and logs whichever
     * exception is non-null. Subclasses supply onSuccess.
     */
    abstract inner class BaseUploadCallback : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
            uploadTask = null
            mainHandler.post { contract.onUploadFailed() }
            if (clientException != null) {
                LogDispatcher.debug(TAG, "onFailure: clientException", clientException)
            }
            if (serviceException != null) {
                LogDispatcher.debug(TAG, "onFailure: serviceException $serviceException")
            }
        }

    }

    /**
     * Serves as the lazy initializer for mainHandler, so the Handler is built on first use.
     */
    private object MainHandlerSupplier : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

}
