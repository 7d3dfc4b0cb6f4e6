/*
 * Downloads APK files through the system DownloadManager and reacts to its broadcasts. Callers
 * start the service with an Intent from createIntent. onStartCommand enqueues the download and
 * records its id, together with the optional completion Intent, in pendingIntents. The receiver
 * registered in onCreate handles the completion broadcast for that id. It removes the entry, then
 * either launches the completion Intent with the file Uri added or opens the file with a view
 * Intent, and stops the service once no download is outstanding. A click on the download
 * notification opens the system downloads screen instead.
 */
package com.torleren.service

import android.Manifest
import android.annotation.TargetApi
import android.app.DownloadManager
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import androidx.annotation.RequiresPermission
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.AdApkServiceDownloadTask

//广告APK下载服务
class AdApkDownloadService : Service() {

    private lateinit var downloadManager: DownloadManager
    /**
     * Keyed by DownloadManager id. A null value means the task came without a completion Intent,
     * but the id still counts as outstanding, and the service stays running while this map is
     * non-empty.
     */
    private val pendingIntents = mutableMapOf<Long, Intent?>()
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            // A click on the system download notification shows the downloads list; if no activity
            // handles that screen, the click does nothing.
            if (intent.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
                try {
                    val i = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    //ignore
                }
            } else if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                //下载完成
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                // An id missing from the map, including the -1 default, reads as null just like a
                // task stored without a completion Intent. If a file exists, it falls through to
                // the plain view branch.
                val completeIntent = pendingIntents[downloadId]
                // The entry is removed before the Uri check, so failed or cancelled downloads also
                // leave the map and cannot keep the service alive.
                pendingIntents.remove(downloadId)
                val apkUri = downloadManager.getUriForDownloadedFile(downloadId)
                if (null == apkUri) {
                    // The download failed or was cancelled, so there is no file to hand on.
                } else if (null != completeIntent) {
                    //回调
                    completeIntent.setExtrasClassLoader(AdApkDownloadService::class.java.classLoader)
                    // The extras class loader is set first because this Intent was read out of a
                    // parcel, and adding an extra unpacks its existing extras. The file is handed
                    // over as a Uri under EXTRA_APK_PATH, not as a file system path string.
                    completeIntent.putExtra(
                            EXTRA_APK_PATH,
                            apkUri
                    )
                    // The start comes from a Service context rather than an activity, so a new
                    // task is required.
                    completeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(completeIntent)
                } else {
                    val openFileIntent = Intent(Intent.ACTION_VIEW)
                    openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // With no callback, the file goes to whatever handles its MIME type, which is
                    // the APK type set on the request in onStartCommand.
                    openFileIntent.setDataAndType(apkUri, downloadManager.getMimeTypeForDownloadedFile(downloadId))
                    startActivity(openFileIntent)
                }
                // Example: ids 7 and 8 are enqueued. Finishing 7 leaves {8} and the service runs
                // on. Finishing 8 empties the map and stops the service, and onDestroy then
                // unregisters the receiver.
                if (pendingIntents.isEmpty()) stopSelf()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The receiver lives exactly as long as the service: it is registered here and
        // unregistered in onDestroy.
        registerReceiver(downloadReceiver, IntentFilter().apply {
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId)
        // A missing start Intent or task enqueues nothing and records nothing.
        val task = intent?.getParcelableExtra<AdApkServiceDownloadTask?>(EXTRA_APK_TASK)
                ?: return START_NOT_STICKY//未知原因导致service被销毁，不自动重启
        val completeIntent = intent?.getParcelableExtra<Intent?>(EXTRA_DOWNLOAD_COMPLETE_INTENT)
        // The file is saved under the public Downloads directory as task.fileName. It has a
        // visible progress notification, whose click arrives as ACTION_NOTIFICATION_CLICKED in the
        // receiver above.
        val request = DownloadManager.Request(Uri.parse(task.apkUrl))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, task.fileName)
                .setTitle(task.title)
                .setDescription(task.description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setMimeType("application/vnd.android.package-archive")
        // 通过 DownloadManager 下载 APK 文件
        val downloadId = downloadManager.enqueue(request)
        // Recorded after enqueue. The completion broadcast for this id reads the entry and removes
        // it.
        pendingIntents[downloadId] = completeIntent
        return START_NOT_STICKY//未知原因导致service被销毁，不自动重启
    }

    companion object {
        private const val EXTRA_APK_TASK = "apkTask"
        private const val EXTRA_DOWNLOAD_COMPLETE_INTENT = "downloadCompleteIntent"

        /**
         * ## 回调时Intent增加[EXTRA_APK_PATH] 为下载完成的文件路径值[Uri]类型
         */
        const val EXTRA_APK_PATH = "apkPath"


        /**
         * @param [task] 下载任务
         * @param [downloadCompleteIntent] 进行调起操作的Intent，会自动添加[EXTRA_APK_PATH]
         */
        @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        @TargetApi(Build.VERSION_CODES.M)
        fun createIntent(context: Context, task: AdApkServiceDownloadTask, downloadCompleteIntent: Intent): Intent {
            // The task and completion Intent travel as extras under private keys that only
            // onStartCommand reads back.
            return Intent(context, AdApkDownloadService::class.java)
                    .putExtra(EXTRA_APK_TASK, task)
                    .putExtra(EXTRA_DOWNLOAD_COMPLETE_INTENT, downloadCompleteIntent)
        }

    }
}
