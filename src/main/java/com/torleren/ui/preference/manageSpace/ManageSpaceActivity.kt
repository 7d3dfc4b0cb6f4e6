/*
 * Storage screen that shows how much space offline videos and the two sohuCache directories use,
 * and lets the user delete the cache or all app data after confirming in a dialog. Sizes are
 * measured on the IO dispatcher inside lifecycle-scoped coroutines and then written to the text
 * views on Main. They are measured again on every resume and after each deletion. Clearing all
 * data uses the system clearApplicationUserData call on KitKat and later; older versions log out
 * and delete caches, preferences, stored flags and downloads one by one.
 */
package com.torleren.ui.preference.manageSpace

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan

import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.preference.PreferenceManager

import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityManageSpaceBinding
import com.torleren.util.FileUtils
import com.torleren.util.LogSwitch
import com.torleren.util.PlayStoreChecker
import com.torleren.util.PolicyChecker
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.lambdaFunction.EmptyActions
import com.torleren.util.sp.SpEditor
import com.torleren.util.videoDownloadHelp.VideoDownloadUtil
import com.torleren.util.SpanUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 空间管理
 */
class ManageSpaceActivity : BaseActivity() {
    /**
     * Bound in onCreate, which runs before onResume, so updateCacheSizes can use it safely.
     */
    private lateinit var viewBinding: ActivityManageSpaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setActivityContentAndBind(R.layout.activity_manage_space) { ActivityManageSpaceBinding.bind(it) }
        viewBinding.apply {
            btnOfflineVideoManage.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // ARouter resolves the route string to the offline-video screen. Its size is
                // measured again when this activity resumes.
                ARouter.getInstance().build("/local/offlineVideos").navigation()
            }
            btnSohuVideoCacheClean.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                AlertDialog.Builder(this@ManageSpaceActivity).setMessage(R.string.manageSpace_sohuVideoCache_alert)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setPositiveButton(android.R.string.ok) { dialog, which ->
                        VdsAgent.lambdaOnDialogClick(dialog, which)
                        // The deletion runs on the main thread before the size coroutines start,
                        // so the new figure reflects the emptied directories.
                        cleanSohuCache()
                        updateCacheSizes()
                    }.setNegativeButton(android.R.string.cancel, null).show()
            }
            btnCleanAllDataClean.setOnClickListener {
                VdsAgent.lambdaOnClick(it)

                val alertBuilder = AlertDialog.Builder(this@ManageSpaceActivity)
                val message = SpannableStringBuilder()
                message.append(getString(R.string.manageSpace_cleanAllData_alert))

                // The red extra warning is added only on the versions where cleanAllData calls
                // clearApplicationUserData, which keeps the message matched to the action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    message.append('\n')
                    SpanUtils.append(
                        message,
                        getString(R.string.manageSpace_cleanAllData_alertSub),
                        ForegroundColorSpan(
                            Color.RED
                        )
                    )
                }

                alertBuilder.setMessage(
                    message
                ).setTitle(android.R.string.dialog_alert_title).setPositiveButton(android.R.string.ok) { dialog, which ->
                    VdsAgent.lambdaOnDialogClick(dialog, which)
                    // On the pre-KitKat branch, cleanAllData already refreshes the sizes, so this
                    // is a second refresh.
                    cleanAllData()
                    updateCacheSizes()
                }.setNegativeButton(android.R.string.cancel, null).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Measuring on each resume picks up changes made elsewhere, such as in the offline-video
        // screen.
        updateCacheSizes()
    }

    private fun updateCacheSizes() {
        // Two separate coroutines run here, so each label updates as soon as its own directory
        // walk ends. The walk runs on IO, and the view write returns to Main.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            val valueStr = withContext(Dispatchers.IO) {
                Formatter.formatFileSize(
                    this@ManageSpaceActivity,
                    FileUtils.getDirSize(File(VideoDownloadUtil.getDownloadDir(this@ManageSpaceActivity)))
                )
            }
            viewBinding.tvOfflineVideoSize.text = valueStr
        }
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            val valueStr = withContext(Dispatchers.IO) {
                Formatter.formatFileSize(
                    this@ManageSpaceActivity,
                    FileUtils.getDirSize(getExternalFilesDir("sohuCache")) + FileUtils.getDirSize(File(filesDir, "sohuCache"))
                )
            }
            viewBinding.tvSohuVideoCacheSize.text = valueStr
        }
    }

    private fun cleanAllData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
        } else {
            // Passes a no-op callback because the logout result is not used here.
            ServiceLocator.userManager().logout(this@ManageSpaceActivity, EmptyActions.getInstance<Boolean, Any, Any>())

            FileUtils.delete(externalCacheDir)
            FileUtils.delete(cacheDir)

            // Empties the default preferences that the preference screen reads.
            val cacheConfig = PreferenceManager.getDefaultSharedPreferences(this@ManageSpaceActivity)
            cacheConfig.edit { clear() }
            // PlayStoreChecker is used as an SpEditor. clear only marks the data for removal, and
            // apply commits it.
            val seekTouchFunction: SpEditor = PlayStoreChecker(this@ManageSpaceActivity)
            seekTouchFunction.clear()
            seekTouchFunction.apply()
            LogSwitch.reset(this)
            PolicyChecker.reset(this)
            // Removes the same download directory whose size is shown in tvOfflineVideoSize.
            FileUtils.delete(File(VideoDownloadUtil.getDownloadDir(this)))

            // Because the activity keeps running on this branch, the sizes are refreshed and a
            // toast reports the limited pre-KitKat clearing.
            cleanSohuCache()
            updateCacheSizes()
            ToastUtil.show(this@ManageSpaceActivity, R.string.manageSpace_cleanAllData_lessKitkat)
        }
    }

    /**
     * Deletes both directories that updateCacheSizes sums, so the displayed cache size falls to
     * what remains.
     */
    private fun cleanSohuCache() {
        FileUtils.delete(getExternalFilesDir("sohuCache"))
        FileUtils.delete(File(filesDir, "sohuCache"))
    }
}
