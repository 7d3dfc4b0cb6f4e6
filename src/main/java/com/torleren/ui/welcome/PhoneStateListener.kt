package com.torleren.ui.welcome

/**
 * Host of [PhoneStatePermissionCheckerFragment]: told once the policy and phone-state step is over.
 */
interface PhoneStateListener {
    fun onPhoneStateChecked(result: Boolean)
}
