/*
 * Hosts the account-binding fragment as the activity's single content and forwards activity
 * results to it, so results from third-party login screens reach the fragment's login presenter.
 */
package com.torleren.ui.user.accountBind

import android.content.Context
import android.content.Intent
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 账号管理。
 */
class AccountBindActivity : BaseFragmentContentActivity<AccountBindFragment>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment's presenter receives these results only through this forwarding.
        fragment.dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun createFragment(): AccountBindFragment = AccountBindFragment()

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AccountBindActivity::class.java)
    }
}
