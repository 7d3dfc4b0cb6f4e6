/*
 * Lets the user pick a cast device and hands it back to the calling screen. onCreate binds the
 * Lelink service with the flavor's leCast keys, then collects the browse flow; each device list it
 * emits goes to DeviceListCollector, which renders it into llContent with the shared
 * SelectableDeviceBinder. Tapping a row reaches accept, which sets the result and closes the
 * screen. The search hint is hidden after 30 s, and the refresh menu item only shows it again and
 * schedules another hide.
 */
package com.torleren.ui.dlna

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import com.torleren.base.activity.BaseActivity
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.LelinkServiceInfo
import com.torleren.component_dlnamedia.R
import com.torleren.component_dlnamedia.databinding.ActivityDlnaRemoteDeviceChooseBinding
import com.torleren.lib_lelink.LelinkRepository
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.asyncinflater.ViewBinderInjector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DlnaRemoteDeviceChooseActivity : BaseActivity() {

    /**
     * One binder instance is passed with every list injection, so a tap on any rendered row ends
     * in accept below.
     */
    private val listener = SelectableDeviceBinder(this)

    private class SelectableDeviceBinder(private val activity: DlnaRemoteDeviceChooseActivity) : RemoteDeviceBinder() {

        /**
         * 设备被选中
         * @param info 被选中的设备
         */
        override fun accept(info: LelinkServiceInfo) {
            // The caller reads the chosen device from the "detail" extra; setResult comes before
            // finish so that RESULT_OK is what gets delivered.
            val intent = Intent()
            intent.putExtra("detail", info)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Assigned in onCreate before the coroutine is launched, so DeviceListCollector can read
     * activity.binding safely.
     */
    private lateinit var binding: ActivityDlnaRemoteDeviceChooseBinding

    private class DeviceListCollector(
        private val activity: DlnaRemoteDeviceChooseActivity
    ) : FlowCollector<List<LelinkServiceInfo>> {
        override suspend fun emit(value: List<LelinkServiceInfo>) {
            // The view and listener are read from the activity on each call, so each emitted list
            // is shown with the same click handling.
            ViewBinderInjector.injectSync(activity.binding.llContent, value, activity.listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setActivityContentAndBind(R.layout.activity_dlna_remote_device_choose, ActivityDlnaRemoteDeviceChooseBinding::bind)

        // Without leCast keys nothing is searched; the screen closes with no result set, so the
        // caller gets RESULT_CANCELED.
        val leCast = ProductFlavorsProxy.appSdkKeySet.leCast ?: return finish()
        // 配置并启动搜索
        CoroutineScopes.lifecycleScope(this).launch {
            // Browsing starts only if binding succeeds; on failure the coroutine simply ends and
            // the list stays empty.
            if (LelinkRepository.bindAndAwait(this@DlnaRemoteDeviceChooseActivity, leCast.appId, leCast.appSecret)) {
                val collector = DeviceListCollector(this@DlnaRemoteDeviceChooseActivity)
                // collect suspends for as long as the flow emits, until the lifecycle scope
                // cancels it.
                LelinkRepository.browseFlow().collect { collector.emit(it) }
            }
        }

        // 30s后隐藏加载提示
        StatisticsActivity.postDelayedFrom(this, Runnable { binding.llSearch.isVisible = false }, 30000)
    }

    /* 动作栏和菜单 */
    // 获取menu层次结构放置到给定menu对象时调用
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dina_remote, menu) // 从xml中填充menu
        return true
    }

    // 菜单项被选中时调用 返回true消耗掉此事件 不再传播
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_refresh) {
            binding.llSearch.isVisible = true
            // The hint is hidden again 30000 ms (30 s) after each tap on refresh.
            StatisticsActivity.postDelayedFrom(this, Runnable { binding.llSearch.isVisible = false }, 30000)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
