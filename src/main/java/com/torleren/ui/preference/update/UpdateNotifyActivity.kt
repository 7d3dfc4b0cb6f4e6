/*
 * Shows a version-upgrade prompt built from the changelog that ChangelogStore loads, and leaves
 * the download and install flow to the BaseEsApkDownloadActivity base class. onCreate stores the
 * changelog in updateInfo, and onBackPressed and downloadUrl read it later. The update button
 * either opens a store page, when the channel feature provides one, or calls requestInstall. The
 * overridden members give the base class its download URL, permission message, APK check and
 * permission-denied handling. Forced updates cannot be dismissed.
 */
package com.torleren.ui.preference.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.pm.PackageInfoCompat
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppConstants
import com.torleren.bean.launcher.ChangeLog
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityUpdateNotifyBinding
import com.torleren.module.ChangelogStore
import com.torleren.ui.apk.BaseEsApkDownloadActivity
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.getVersionCodeLong
import com.torleren.util.kotlin.setActivityContentAndBind
import app.analytics.StatisticsHelper.trackEventMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * 版本升级提示窗口
 */
class UpdateNotifyActivity : BaseEsApkDownloadActivity() {

    /**
     * Assigned only in onCreate, after the changelog passes its null checks; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var updateInfo: ChangeLog

    /**
     * apk校验
     */
    override suspend fun validateApk(path: String): Boolean = withContext(Dispatchers.IO) {
        val packageManager = packageManager
        // Reads the archive's manifest on the IO dispatcher; a null result means the file is not a
        // readable package, so the check fails.
        val archiveInfo = packageManager.getPackageArchiveInfo(path, 0)
        if (archiveInfo != null) {
            val newPackageName = archiveInfo.packageName
            val currentPackageName = packageName
            // Accepts only an APK for this same package whose version code is not lower than the
            // installed one, e.g. 120 against an installed 120 passes, while 119 fails.
            return@withContext if (currentPackageName == newPackageName) {
                val newVersionCode = PackageInfoCompat.getLongVersionCode(archiveInfo)
                val currentVersionCode = getVersionCodeLong(this@UpdateNotifyActivity)
                newVersionCode >= currentVersionCode
            } else false
        }
        return@withContext false
    }

    override fun onBackPressed() {
        // A forced update (is_force == 1) ignores back presses, so the prompt stays open.
        if (updateInfo.is_force == 1) return
        super.onBackPressed()
        // Records the dismissal of this changelog only after super has handled the back press.
        ChangelogStore(this).markClosed(updateInfo)
        trackEventMap("closeChangelog", Collections.singletonMap("version", updateInfo.version))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setActivityContentAndBind(R.layout.activity_update_notify, ActivityUpdateNotifyBinding::bind)
        val update = ChangelogStore(this).load()
        // A missing changelog, or one without a download URL template, closes the window before
        // any view is wired up.
        if (update?.format == null) {
            finish()
            return
        }
        updateInfo = update

        // Hides the close icon for forced updates, matching the block in onBackPressed.
        binding.ivClose.visibility = if (update.is_force == 1) View.GONE else View.VISIBLE
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.tvUpdate.setOnClickListener {
            trackEventMap("clickChangelog", Collections.singletonMap("version", update.version))
            val channelFeatures = ProductFlavorsProxy.channelFeature
            // On channels with the AbortAppUpdate feature, a market link for the app is tried
            // first; the in-app download runs only if buildPlayStoreIntent returns false.
            if (channelFeatures is ChannelFlavorFeaturesInterface.AbortAppUpdate) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + AppConstants.PACKAGE_NAME)
                if (channelFeatures.buildPlayStoreIntent(this, intent)) {
                    startActivity(intent)
                    return@setOnClickListener
                }
            }
            requestInstall()
        }
        binding.tvVersion.text = update.version
        // Makes one list item per line and drops trailing blank entries, e.g. "a\nb\n" gives
        // ["a","b"]; a null msg throws here.
        binding.rvContent.adapter = MultiTypeAdapter(update.msg!!.split("\n").dropLastWhile { it.isEmpty() }).apply {
            register(String::class.java, UpdateNotifyTextBinder())
        }
        trackEventMap("showChangelog", Collections.singletonMap("version", update.version))
    }

    override val permissionMessage: String get() =
        getString(R.string.updateNotify_noInstallApkPermission_msg)


    /**
     * Closes the prompt when install permission is refused.
     */
    override fun onInstallPermissionDenied() {
        finish()
    }

    override val downloadUrl: String? get() {
        // Replaces the literal ${channel} placeholder in the URL template with the channel name;
        // the backslash stops Kotlin from treating it as a string template.
        return updateInfo.format?.replace("\${channel}", ProductFlavorsProxy.channelName)
    }
}
