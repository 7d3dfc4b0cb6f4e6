/*
 * Provides the shared download step for ad APK activities. onCreate restores the ad and the touch
 * info, then startDownload fetches a JSON download description on an IO thread while a cancelable
 * progress dialog is shown. On success the data is kept in downloadData and its dstlink goes to
 * the subclass's installApk. A failed lookup, a canceled dialog or a denied install permission
 * closes the activity.
 */
package com.torleren.ui.ad.apk

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import android.os.Parcelable
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.ApkDownload
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.R
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.ui.apk.BaseApkDownloadPreparatoryWorkActivity
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.Request
import com.google.gson.reflect.TypeToken

/**
 * 封装Ad的Apk下载安装逻辑的Base-Activity.
 */
abstract class BaseAdApkDownloadServiceActivity<Ad : Parcelable> : BaseApkDownloadPreparatoryWorkActivity() {
    companion object {
        private const val TAG = "KW_BaseAdApkInstallSAct"

        private const val EXTRA_PLATFORM_AD = "platformAd"
        private const val EXTRA_TOUCH_INFO = "touchInfo"

        /**
         * The class parameter lets each concrete subclass be launched with the two extras that
         * onCreate requires.
         */
        @JvmStatic
        fun <T : Parcelable, C : BaseAdApkDownloadServiceActivity<T>> createIntent(
            context: Context,
            clazz: Class<C>,
            platformAd: T,
            touchInfo: AdTouchInfo
        ): Intent =
            Intent(context, clazz).putExtra(EXTRA_PLATFORM_AD, platformAd).putExtra(EXTRA_TOUCH_INFO, touchInfo)
    }

    lateinit var platformAd: Ad

    lateinit var touchInfo: AdTouchInfo

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage("下载中...")
        }
    }

    /**
     * This stays null until a lookup in startDownload succeeds.
     */
    var downloadData: ApkDownloadData? = null

    override val permissionMessage: String get() {
        return getString(R.string.adxData_noInstallApkPermission_msg)
    }

    override fun onInstallPermissionDenied() {
        finish()
    }

    /**
     * 安装Apk.
     */
    abstract fun installApk(url: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required. If either one is missing, the activity closes and the lateinit
        // fields stay unassigned.
        platformAd = intent.getParcelableExtra(EXTRA_PLATFORM_AD) ?: run {
            finish()
            return
        }
        touchInfo = intent.getParcelableExtra(EXTRA_TOUCH_INFO) ?: run {
            finish()
            return
        }
    }

    fun startDownload(downloadUrl: String) {
        //查询下载链接.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            val deferred = async(Dispatchers.IO) {
                return@async try {
                    // Tags this IO thread's socket traffic with the activity's hash code so
                    // traffic statistics can attribute it. The finally block clears the tag before
                    // the pooled thread is reused.
                    TrafficStats.setThreadStatsTag(hashCode())
                    val request = Request.Builder().url(downloadUrl).build()
                    val call = AdSdk.httpClient.newCall(request)
                    call.execute().use { response ->
                        if (!response.isSuccessful) return@use null
                        // An unsuccessful status returns null before the body is read. Otherwise
                        // the body is parsed as ApkDownload and only its data field is kept, so a
                        // missing body or missing data also gives null.
                        response.body?.charStream()?.let {
                            AdSdk.gson.fromJson<ApkDownload>(it, object : TypeToken<ApkDownload>() {}.type)?.data
                        }
                    }
                } catch (cause: Throwable) {
                    // Any network or parsing error is logged and turned into null rather than
                    // thrown.
                    LogDispatcher.error(TAG, "onCreate: ", cause)
                    null
                } finally {
                    TrafficStats.clearThreadStatsTag()
                }
            }

            // Cancelling the dialog cancels the query and closes the activity. await then throws
            // CancellationException, which ends this coroutine without calling installApk.
            progressDialog.setOnCancelListener {
                deferred.cancel()
                finish()
            }

            //显示下载中对话框.
            progressDialog.show()
            VdsAgent.showDialog(progressDialog)

            // This suspends on the main dispatcher, so the dialog stays responsive. A null result
            // means the lookup failed, so the dialog is dismissed and the activity closes without
            // installing.
            val apkDownloadData = deferred.await()
            if (apkDownloadData == null) {
                progressDialog.dismiss()
                finish()
                return@launch
            }
            downloadData = apkDownloadData
            progressDialog.dismiss()

            installApk(apkDownloadData.dstlink)
        }
    }
}
