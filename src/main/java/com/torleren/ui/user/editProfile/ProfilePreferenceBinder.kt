/*
 * Links the edit-profile preferences to a shared User object in both directions. When it is
 * constructed it finds each preference by key in the target fragment and attaches listeners that
 * write accepted edits into the User or open other screens through ARouter routes. It then loads
 * the province list in the background. Once the list is in, the address item gets its picker.
 * updateSummaries copies the User fields back into the preferences, and the owning fragment calls
 * it again whenever the User changes.
 */
package com.torleren.ui.user.editProfile

import android.content.Context
import android.text.TextUtils
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.preference.ImageSelectPreference
import com.torleren.module.ProgressSource
import com.torleren.util.kotlin.coroutines.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用于绑定 ProfilePreference 各项信息的辅助类。位于此的一些方法需要在主线程执行（读取Preference）。
 */
class ProfilePreferenceBinder constructor(
    context: Context,
    private val user: User,
    fragment: DialogPreference.TargetFragment
) {
    /**
     * Shown as the summary for any empty field.
     */
    private val unsetText = context.getString(R.string.userInfo_summary_unset)

    /**
     * Each lookup yields null when the key is missing from the screen, and every later use goes
     * through `?.`, so that item is just skipped.
     */
    private val headIconPreference: ImageSelectPreference? =
        fragment.findPreference(HEAD_ICON)
    private val nickNamePreference: EditTextPreference? =
        fragment.findPreference(NICK_NAME)
    private val sexPreference: ListPreference? =
        fragment.findPreference(SEX)
    private val addressPreference: Preference? =
        fragment.findPreference(ADDRESS)
    private val signPreference: EditTextPreference? = fragment.findPreference(SIGN)
    private val mobilePreference: Preference? = fragment.findPreference(MOBILE)
    private val changePasswordPreference: Preference? =
        fragment.findPreference(CHANGE_PASSWORD)

    init {
        // bind click or change listeners.
        bindListeners()

        // Until this finishes, the address item has no click listener, so tapping it does nothing.
        loadRegions(context)
    }

    // bind listeners.
    private fun bindListeners() {
        nickNamePreference?.setOnPreferenceChangeListener { _, newValue ->
            if (TextUtils.isEmpty(newValue.toString())) {
                // Returning false rejects the change, so both the preference and user.username
                // keep their old values.
                return@setOnPreferenceChangeListener false
            }
            user.username = newValue.toString()
            true
        }
        // Stores the selected entry value string, which updateSummaries later writes back as the
        // list's value.
        sexPreference?.setOnPreferenceChangeListener { _, newValue ->
            user.sex = newValue.toString()
            true
        }
        // Accepts any change without touching the user, because province and city are written by
        // the picker callback in loadRegions.
        addressPreference?.setOnPreferenceChangeListener { _, _ ->
            // 点击事件已经处理。
            true
        }
        signPreference?.setOnPreferenceChangeListener { _, newValue ->
            user.signature = newValue.toString()
            true
        }
        mobilePreference?.setOnPreferenceClickListener {
            // hasMobile is read on each click, so the route tracks the current user state.
            if (user.hasMobile()) {
                ARouter.getInstance().build("/user/showMobile").navigation()
            } else {
                ARouter.getInstance().build("/user/bindMobile").navigation()
            }
            true
        }
        changePasswordPreference?.setOnPreferenceClickListener {
            ARouter.getInstance().build("/user/forgotPassword").navigation()
            true
        }
    }

    /**
     * Runs on the Main dispatcher, so the listener is set on the main thread after loadProvinces
     * returns.
     */
    private fun loadRegions(context: Context) {
        AppCoroutineScope.launch(Dispatchers.Main) {
            val provinces = ProgressSource.loadProvinces(context)
            // The picker gets the province names and a lookup map, and its callback writes the
            // chosen province and city into user, then refreshes the summaries.
            addressPreference?.setOnPreferenceClickListener(
                ChoicePreferenceListener(
                    ProgressSource.provinceNames(provinces),
                    ProgressSource.provinceMap(provinces)
                ) { province, city ->
                    user.province = province
                    user.city = city
                    updateSummaries()
                }
            )
        }
    }

    /**
     * 更新所有摘要及状态。
     */
    fun updateSummaries() {
        // headIcon
        headIconPreference?.setHeadUrl(user.headimgurl)
        // nickName
        if (TextUtils.isEmpty(user.username)) {
            nickNamePreference?.summary = unsetText
        } else {
            // Non-empty values go into the preference's text, the value it edits, rather than into
            // the summary.
            nickNamePreference?.text = user.username
        }
        // sex
        if (TextUtils.isEmpty(user.sex)) {
            sexPreference?.summary = unsetText
        } else {
            sexPreference?.value = user.sex
        }
        // address
        if (TextUtils.isEmpty(user.province)) {
            addressPreference?.summary = unsetText
        } else {
            // For example, province "A" with city "B" shows "A B".
            addressPreference?.summary = user.province + " " + user.city
        }
        //update sign.
        if (TextUtils.isEmpty(user.signature)) {
            signPreference?.summary = unsetText
        } else {
            signPreference?.text = user.signature
        }

        if (user.hasMobile()) {
            // With no mobile, the existing summary is left unchanged.
            mobilePreference?.summary = user.mobile
        }
        val hasMobile = user.hasMobile()
        // The change-password entry is shown only for users who have a mobile number.
        changePasswordPreference?.isVisible = hasMobile
    }

    /**
     * These keys must match the keys in user_info_preference; the fragment also uses HEAD_ICON to
     * find the avatar preference.
     */
    companion object {
        // Preference key
        // 头像
        const val HEAD_ICON = "headIcon"

        // 昵称
        const val NICK_NAME = "nickName"

        // 性别
        const val SEX = "sex"

        // 地址
        const val ADDRESS = "address"

        // 签名
        const val SIGN = "sign"

        // 手机
        const val MOBILE = "mobile"

        // 密码
        const val CHANGE_PASSWORD = "changePassword"
    }
}
