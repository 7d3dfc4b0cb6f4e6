/*
 * Declares the actions the account-binding screen exposes, one per preference row.
 */
package com.torleren.ui.user.accountBind

import com.torleren.base.mvp.BaseContract

interface AccountBindContract : BaseContract {
    fun bindPhone()
    fun bindWechat()
    fun bindQq()
    fun bindWeibo()
    fun bindHuawei()
    fun removeAccount()
}
