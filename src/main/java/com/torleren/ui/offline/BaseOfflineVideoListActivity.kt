/*
 * Shows the offline video list for the video id passed in the intent, after making sure storage
 * access is allowed. onCreate sets the layout first. On Android 10 and later it then puts the list
 * fragment straight into fl_content. On older versions it runs the permission launcher, whose
 * callbacks add the fragment on consent, show a rationale, offer retry or exit on denial, and
 * finish on permanent refusal. Subclasses change only the layout, through inflateContentView.
 */
package com.torleren.ui.offline

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import com.torleren.base.activity.BaseActivity
import com.torleren.component_list.R
import com.torleren.util.kotlin.getOrReplaceFragmentInContainer
import com.torleren.util.kotlin.registerForPermission
import com.torleren.util.kotlin.DialogHelper

open class BaseOfflineVideoListActivity : BaseActivity() {

    companion object {
        /**
         * intent参数
         * 视频id
         */
        const val EXTRA_ID = "id"
    }

    /**
     * 内容fragment
     */
    private var contentFragment: OfflineVideoListFragment? = null

    /**
     * 存储权限申请
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Unit> =
        this.registerForPermission(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            onRationale = { rationale ->
                DialogHelper.showRationale(this, R.string.permissionRationale_offlineVideoList_sdCard, rationale)
            },
            onAgree = {
                addContentFragment()
            },
            onDenied = {
                //展示拒绝弹窗
                DialogHelper.showDenied(this, R.string.permissionDenied_offlineVideoList_sdCard,
                    { _, _ ->
                        checkPermissionsAndLoad()
                    },
                    { _, _ ->
                        finish()
                    })
            },
            onNeverAskAgain = {
                //展示永久拒绝弹窗
                DialogHelper.showNeverAskAgain(this,
                    R.string.permissionNeverAskAgain_offlineVideoList_sdCard,
                    { _, _ -> finish() })
            })

    private fun addContentFragment() {
        // The fragment is looked up under its class simple name as tag, and the lambda builds a
        // new instance when the helper needs one.
        contentFragment = supportFragmentManager.getOrReplaceFragmentInContainer(
            R.id.fl_content,
            OfflineVideoListFragment::class.java.simpleName,
            OfflineVideoListFragment::class.java,
            false
        ) {
            // A missing id extra falls back to 0.
            OfflineVideoListFragment.newInstance(intent.getIntExtra(EXTRA_ID, 0))
        }
    }

    /**
     * Also reached from the denial dialog's retry button, so the request can repeat until the user
     * grants it or leaves.
     */
    private fun checkPermissionsAndLoad() {
        //行为变更:Android 10(API 级别 29)开始会对外部存储访问权限进行重大变更
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addContentFragment()
        } else {
            //请求存储权限
            storagePermissionLauncher.launch()
        }
    }

    open fun inflateContentView() {
        setContentView(R.layout.unite_activity_dark)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must exist first, because on Android 10 and later the next call adds the
        // fragment at once.
        inflateContentView()

        //检查权限并加载视频列表
        checkPermissionsAndLoad()
    }
}
