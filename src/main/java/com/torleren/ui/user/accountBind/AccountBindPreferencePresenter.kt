/*
 * Inflates the account-binding preference XML into the host fragment and looks up the six rows by
 * key. Each row's click is forwarded to the matching contract method. Rows start disabled, and
 * updateSummaries enables them all and writes the user's phone and third-party account names as
 * summaries.
 */
package com.torleren.ui.user.accountBind

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.util.kotlin.forEachPreference

class AccountBindPreferencePresenter(
    host: PreferenceFragmentCompat,
    mContract: AccountBindContract
) : BasePresenter<AccountBindContract>(host, mContract) {
    companion object {
        /**
         * Keys must match those in the preference XML; an unmatched key yields a null preference,
         * so that row gets no listener or summary.
         */
        private const val KEY_PHONE = "accountBind_phone"
        private const val KEY_WECHAT = "accountBind_wechat"
        private const val KEY_QQ = "accountBind_qq"
        private const val KEY_WEIBO = "accountBind_weibo"
        private const val KEY_HUAWEI = "accountBind_huawei"
        private const val KEY_REMOVE = "accountBind_romove"
    }

    private val fragment = host

    //先加载偏好设置，下面才能查找到各项
    init {
        host.addPreferencesFromResource(R.xml.preferences_account_bind)
    }

    private val phonePreference = host.findPreference<Preference>(KEY_PHONE)
    private val wechatPreference = host.findPreference<Preference>(KEY_WECHAT)
    private val qqPreference = host.findPreference<Preference>(KEY_QQ)
    private val weiboPreference = host.findPreference<Preference>(KEY_WEIBO)
    private val huaweiPreference = host.findPreference<Preference>(KEY_HUAWEI)
    private val removePreference = host.findPreference<Preference>(KEY_REMOVE)

    init {
        // Rows stay disabled until updateSummaries runs after a successful user sync, so nothing
        // is clickable before user data loads.
        host.forEachPreference { it.isEnabled = false }

        phonePreference?.setOnPreferenceClickListener {
            mContract.bindPhone()
            // Returning true marks the click as handled.
            true
        }
        wechatPreference?.setOnPreferenceClickListener {
            mContract.bindWechat()
            true
        }
        qqPreference?.setOnPreferenceClickListener {
            mContract.bindQq()
            true
        }
        weiboPreference?.setOnPreferenceClickListener {
            mContract.bindWeibo()
            true
        }
        huaweiPreference?.setOnPreferenceClickListener {
            mContract.bindHuawei()
            true
        }
        removePreference?.setOnPreferenceClickListener {
            mContract.removeAccount()
            true
        }
    }

    fun updateSummaries(user: User?) {
        // Enables every row, including remove, which gets no summary; a null user sets all five
        // summaries to null.
        fragment.forEachPreference { it.isEnabled = true }

        phonePreference?.summary = user?.info?.phone
        wechatPreference?.summary = user?.info?.wechat_name
        qqPreference?.summary = user?.info?.qq_name
        weiboPreference?.summary = user?.info?.weibo_name
        huaweiPreference?.summary = user?.info?.huawei_name
    }

}
