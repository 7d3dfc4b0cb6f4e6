/*
 * Parcelable account-removal detail with title, info and a logoff flag.
 */
package com.torleren.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveAccountDetailModel(
    val title: String,
    val info: String,
    val logoff: String,
) : Parcelable {

    fun isRemoveFailure(): Boolean {
        // Only the exact string "0" counts as failure; any other logoff value does not.
        return logoff == "0"
    }
}
