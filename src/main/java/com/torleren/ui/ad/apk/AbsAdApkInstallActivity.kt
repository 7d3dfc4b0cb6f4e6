/*
 * Reads an APK Uri from the launching intent and attaches a headless AdApkInstallFragment that is
 * created with that Uri. The fragment later reports whether installing was allowed through
 * onInstallPermissionResult, which subclasses implement.
 */
package com.torleren.ui.ad.apk

import android.net.Uri
import android.os.Bundle
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.activity.StatisticsActivity

/**
 * [AdApkInstallFragment]依赖的Activity.
 * 通过[onInstallPermissionResult]回调允许/拒绝安装.
 */
abstract class AbsAdApkInstallActivity : StatisticsActivity() {
    companion object {
        const val EXTRA_APK_PATH = "apkPath"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an APK Uri there is nothing to install, so the activity closes before any
        // fragment is added.
        val apkPath: Uri = intent.getParcelableExtra(EXTRA_APK_PATH) ?: run {
            finish()
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AdApkInstallFragment.newInstance(apkPath)
        val addedTransaction = transaction.add(fragment, "apkInstall")
        VdsAgent.onFragmentTransactionAdd(transaction, fragment, "apkInstall", addedTransaction)
        addedTransaction.commit()
    }

    /**
     * 申请Apk安装权限回调.
     */
    abstract fun onInstallPermissionResult(granted: Boolean)
}
