/*
 * Builds the main settings screen from an XML preference resource and links each known preference
 * key to what it does. Keys get launch intents, change listeners that toggle log saving or record
 * analytics, or click handlers for cache clearing, joining the group, logout and auto-renewal. The
 * constructor does all of this once, and any key that is not found is skipped through null-safe
 * lookups. Handlers live in the companion object and take the presenter as an argument, so they
 * can reach its fragment, contract and user manager. refreshWithholdingManager must be called
 * separately, because the constructor never sets up the auto-renewal entry.
 */
package com.torleren.ui.preference

import app.analytics.StatisticsHelper
import android.content.Intent
import android.text.format.Formatter
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.TwoStatePreference
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.AppConstants
import com.torleren.base.app.ServiceLocator
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.result.NetResult
import com.torleren.bean.vip.VipMemberUserInfoBean
import com.torleren.component_base.R
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.preference.manageSpace.ManageSpaceActivity
import com.torleren.ui.user.accountBind.AccountBindActivity
import com.torleren.ui.webview.AboutActivity
import com.torleren.util.DeviceInfoHolder
import com.torleren.util.FileUtils
import com.torleren.util.LogSwitch
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.getVersionName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.bindUntilDestroy

class MainPreferencePresenter(host: PreferenceFragmentCompat, mContract: PreferenceView) :
    BasePresenter<PreferenceView>(host, mContract) {
    /**
     * Kept so that companion handlers and refreshWithholdingManager can reach the fragment for
     * toasts and preference lookups.
     */
    private val preferenceFragment: PreferenceFragmentCompat = host

    companion object {
        /**
         * Passed to openQqQrCode by checkQqInstalled.
         */
        const val QQ_INSTALL_CHECK_KEY = "krBF2v3GpdGfEFxrckQTPLrsa_YnF-iK"
        const val AUTH_KEY_PRIMARY = "o4HAcLc3qRQ08L2GAl7TBp_GGWURuk6e"
        const val AUTH_KEY_SECONDARY = "pqO-82XzJsk7I7KUaqCTRzXD1xnv5b_P"

        /**
         * RunningLog开关
         */
        private val stopRunningLog: (PreferenceFragmentCompat, Preference, Any?) -> Boolean =
            { host: PreferenceFragmentCompat, preference: Preference, newValue: Any? ->
                if (newValue is Boolean) {
                    // Turning logging on only shows a toast, since saving starts after a restart,
                    // while turning it off calls disableRunningLog at once. A value that is not a
                    // Boolean is ignored, but the change is still accepted.
                    if (newValue)
                        ToastUtil.show(host, "已开启Log保存，重启APP后生效")
                    else
                        DeviceInfoHolder.disableRunningLog(preference.context)
                }
                true
            }

        /**
         * ErrorLog开关
         */
        private val setErrorLog: (PreferenceFragmentCompat, TwoStatePreference?, Preference, Any?) -> Boolean =
            { host: PreferenceFragmentCompat, stopLog: TwoStatePreference?, preference: Preference, newValue: Any? ->
                if (newValue is Boolean) {
                    if (newValue)
                        ToastUtil.show(host, "已开启Log保存，重启APP后生效")
                    else {
                        // Turning error logging off also unchecks the running-log switch, so both
                        // kinds of log saving stop together.
                        LogSwitch.disableErrorLogReport(preference.context)
                        stopLog?.isChecked = false
                    }

                    // The running-log switch is shown only while error logging is on, whichever
                    // way the value changed.
                    stopLog?.isVisible = newValue
                }
                true
            }

        /** 是否允许流量下载使用事件 */
        private val allowMobileNetworkChange = { preference: Preference, newValue: Any ->
            StatisticsHelper.trackEventMap(
                "ClickChoiceMobileDataPlay_fromSetting",
                mapOf("operation" to if (newValue.toString().toBoolean()) "allow" else "disallow")
            )
            true
        }

        /** 退出登录 */
        private fun showLogoutDialog(
            preferenceFragment: PreferenceFragmentCompat,
            mContract: PreferenceView,
            presenter: MainPreferencePresenter,
            preference: Preference,
            clickedPreference: Preference
        ): Boolean {
            // Returning true marks the click as handled whether the user confirms or cancels.
            AlertDialog.Builder(preferenceFragment.requireContext())
                .setTitle(R.string.settings_about_me_logout_msg)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val dialog = mContract.createProgressDialog()
                    // WebView cookies are cleared before logout. The logout callback ignores its
                    // Boolean, then closes the progress dialog, hides the logout entry and
                    // finishes the screen.
                    CookieManager.getInstance().removeAllCookies(null)
                    presenter.userManager.logout(mContract.requireContext()) { _: Boolean ->
                        dialog.dismiss()
                        preference.isVisible = false
                        mContract.finish()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            return true
        }

        /** 清理缓存 */
        private fun clearCacheOnClick(
            presenter: MainPreferencePresenter,
            preference: Preference,
            clickedPreference: Preference
        ): Boolean {
            // WebView storage and cookies are cleared right away, and the file cache is cleared
            // afterwards on the IO dispatcher.
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
            presenter.cleanCacheAndUpdateSummary(preference)
            return true
        }

        /** 加入QQ群 */
        private fun onJoinQqGroupClick(
            presenter: MainPreferencePresenter,
            preference: Preference
        ): Boolean {
            // The click result follows whether openQqQrCode succeeded, so a false result leaves
            // the click unhandled.
            return presenter.checkQqInstalled()
        }

        /** 未查询到Vip信息 */
        private fun onWithholdingNotVip(
            presenter: MainPreferencePresenter,
            preference: Preference
        ): Boolean {
            ToastUtil.show(presenter.preferenceFragment, R.string.vip_closeWithholding_notVip)
            return true
        }

        /** 查询到vip信息后绑定点击自动续费 */
        private fun bindWithholdingClick(
            preference: Preference,
            presenter: MainPreferencePresenter,
            result: NetResult<VipMemberUserInfoBean>
        ) {
            // The listener keeps this one result, and a later refresh replaces it with a listener
            // that holds the new result.
            preference.setOnPreferenceClickListener { clicked ->
                onWithholdingClick(result, presenter, clicked)
            }
        }

        /** 查询到vip信息后点击自动续费 */
        private fun onWithholdingClick(
            result: NetResult<VipMemberUserInfoBean>,
            presenter: MainPreferencePresenter,
            preference: Preference
        ): Boolean {
            val content = result.content
            // Only non-null content with autopay equal to 1 opens the withholding manager route.
            // Null content, or autopay 0 for example, shows the not-VIP toast instead.
            if (content != null && content.autopay == 1) {
                ARouter.getInstance()
                    .build("/vip/withholdingManager")
                    .navigation()
                return true
            }
            ToastUtil.show(
                presenter.preferenceFragment,
                R.string.vip_closeWithholding_notVip
            )
            return true
        }

    }

    /**
     * Lazy, so the user manager is fetched from the service locator only when logout or the VIP
     * refresh first needs it.
     */
    private val userManagerLazy = lazy { ServiceLocator.getUserManager() }
    private val userManager get() = userManagerLazy.value
    private val userHolder = ServiceLocator.getUserHolder()

    /**
     * The resource must be added before any findPreference call, otherwise every lookup returns
     * null and nothing gets set up.
     */
    init {
        //添加preference
        host.addPreferencesFromResource(R.xml.preferences)

        //允许脱流量使用
        host.findPreference<Preference>("allow_mobile_network")?.setOnPreferenceChangeListener(
            allowMobileNetworkChange
        )

        //管理空间
        host.findPreference<Preference>("manageSpace")?.intent =
            Intent(host.context, ManageSpaceActivity::class.java)

        host.findPreference<Preference>("cleanCache")?.let {
            // Shows the current cache size right away, and the click handler clears the cache and
            // measures it again.
            it.showCacheSize()
            it.setOnPreferenceClickListener { clicked -> clearCacheOnClick(this, it, clicked) }
        }

        val stopLog = host.findPreference<TwoStatePreference>("runningLogRecordMode")
        stopLog?.isVisible = true
        stopLog?.setOnPreferenceChangeListener { preference, newValue ->
            stopRunningLog(host, preference, newValue)
        }

        val errorStopLog = host.findPreference<TwoStatePreference>("errorLogReportMode")
        if (errorStopLog != null) {
            errorStopLog.isVisible = true
            // The running-log switch starts visible, but when the error-log switch exists it stays
            // visible only while error logging is checked. With error logging off, for example, it
            // is hidden.
            stopLog?.isVisible = errorStopLog.isVisible && errorStopLog.isChecked
            errorStopLog.setOnPreferenceChangeListener { preference, newValue ->
                setErrorLog(host, stopLog, preference, newValue)
            }
        }

        //账号绑定
        host.findPreference<Preference>("accountAndSafety")?.apply {
            intent = AccountBindActivity.createIntent(host.requireContext())
        }

        //verionName
        host.findPreference<Preference>("version")?.let {
            it.summary = host.getString(
                R.string.settings_about_version_summary,
                getVersionName(host.requireContext())
            )
            // ProductFlavorsProxy receives the preference after its summary has been filled in.
            ProductFlavorsProxy.flavorsVersionPreference(it)
        }

        //关于我们
        host.findPreference<Preference>("about_us")?.let {
            it.intent = AboutActivity.createIntent(host.activity)
        }

        //加入QQ群
        host.findPreference<Preference>("joinQQGroup")?.let {
            // Hidden when the app's package name is listed in LITE_HOST_PACKAGES.
            it.isVisible = !AppConstants.LITE_HOST_PACKAGES.contains(host.requireContext().packageName)
            it.setOnPreferenceClickListener { clicked -> onJoinQqGroupClick(this, clicked) }
        }

        //退出登录
        val logoutPreference = host.findPreference<Preference>("logout")
        logoutPreference?.let {
            // Visibility is decided once here from whether a user is held, and the logout callback
            // hides the entry again.
            it.isVisible = userHolder.user != null
            it.setOnPreferenceClickListener { clicked ->
                showLogoutDialog(host, mContract, this, it, clicked)
            }
        }
    }

    /**
     * 判断是否有QQ（如果没有不让进群）
     */
    private fun checkQqInstalled(): Boolean {
        // This Boolean decides both whether the not-installed toast appears and what the click
        // returns.
        val opened = contract.openQqQrCode(QQ_INSTALL_CHECK_KEY)
        if (!opened) {
            ToastUtil.show(
                preferenceFragment,
                preferenceFragment.getString(
                    R.string.regLogin_thirdLogin_noInstall,
                    "QQ"
                )
            )
        }
        return opened
    }

    /** 清理缓存后刷新显示的数据 */
    private fun cleanCacheAndUpdateSummary(preference: Preference) {
        // The dialog is created before the coroutine starts and is cancelled only after the IO
        // work has returned a size.
        val progressDialog = contract.createProgressDialog()
        CoroutineScopes.lifecycleScope(this)
            .launch {
                //清理缓存目录
                val size = withContext(Dispatchers.IO) {
                    val context = preference.context
                    // Both cache directories are cleared, then measured again and summed, so the
                    // summary shows what is left after clearing.
                    FileUtils.clearDir(context.cacheDir)
                    FileUtils.clearDir(context.externalCacheDir)
                    Formatter.formatFileSize(
                        context,
                        FileUtils.getDirSize(context.externalCacheDir)
                                + FileUtils.getDirSize(context.cacheDir)
                    )
                }
                preference.summary = size
                progressDialog.cancel()
            }
    }

    /** 缓存数据的大小 */
    private fun Preference.showCacheSize() {
        // The context is read before launch so the IO block can format with the preference's own
        // context.
        val context = this.context
        CoroutineScopes.lifecycleScope(this@MainPreferencePresenter)
            .launch {
                val size = withContext(Dispatchers.IO) {
                    Formatter.formatFileSize(
                        context,
                        FileUtils.getDirSize(context.externalCacheDir)
                                + FileUtils.getDirSize(context.cacheDir)
                    )
                }
                // Assigned after withContext returns, so the summary is set outside the IO block.
                summary = size
            }
    }

    /** 展示自动续费 */
    fun refreshWithholdingManager() {
        val withholdingPreference =
            preferenceFragment.findPreference<Preference>("withholdingManagerScr")
        withholdingPreference?.run {
            // With no user, a click shows the not-VIP toast.
            if (userHolder.user == null)
            // 未查询到Vip信息
                setOnPreferenceClickListener { clicked -> onWithholdingNotVip(this@MainPreferencePresenter, clicked) }
            else {
                // The old listener is removed until the VIP query answers, so clicks made in
                // between do nothing.
                setOnPreferenceClickListener(null)
                // The query is bound to the presenter's lifecycle provider so that no result is
                // delivered after destroy. Errors go to the default consumer and leave no listener
                // set.
                userManager.getVipMemberInfoRx()
                    .bindUntilDestroy(mLifecycleProvider)
                    .subscribe({ result ->
                        // 查询到vip信息后绑定点击自动续费
                        bindWithholdingClick(withholdingPreference, this@MainPreferencePresenter, result)
                    }, RxJavaUtil.defaultErrorConsumer())
            }

        }
    }
}
