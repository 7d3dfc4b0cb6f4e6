/*
 * Contract the preference fragment fulfils for its presenter: preferences, a context, closing the
 * screen, a blocking progress dialog, and opening a QQ QR page.
 */
package com.torleren.ui.preference

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences

import com.torleren.base.mvp.BaseContract

interface PreferenceView : BaseContract {
    fun getSharedPreferences(): SharedPreferences
    fun requireContext(): Context
    fun finish()
    /**
     * It is typed as DialogInterface, so callers can only dismiss or cancel it.
     */
    fun createProgressDialog(): DialogInterface
    /**
     * Returns true once an activity was started for the QR link.
     */
    fun openQqQrCode(key: String): Boolean
}
