/*
 * Shows the account-binding preference screen and routes each row's action. Phone and account
 * removal open router paths, and third-party accounts go through the login presenter.
 * onCreatePreferences builds the presenter that inflates and wires the rows, then syncs the user
 * in a lifecycle coroutine. A successful sync enables the rows and fills their summaries. Login
 * callbacks show the progress dialog, report failures, and re-run the sync on success.
 */
package com.torleren.ui.user.accountBind

import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.torleren.app.ProgressDialog
import com.torleren.bean.result.LocalResult
import com.torleren.bean.user.User
import com.torleren.base.app.ServiceLocator
import com.torleren.ui.user.presenter.AccountBindThirdLoginPresenter
import com.torleren.ui.user.presenter.LoginView
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 账号管理。
 */
class AccountBindFragment : PreferenceFragmentCompat(), AccountBindContract, LoginView {

    /**
     * Null until onCreatePreferences runs, so the safe call in refreshUserInfo skips summary
     * updates before then.
     */
    private var _presenter: AccountBindPreferencePresenter? = null

    /**
     * Created on the first bind action or activity result, with this fragment serving as both host
     * and LoginView.
     */
    private val thirdLoginPresenter by lazy { AccountBindThirdLoginPresenter(this, this) }

    /**
     * Lazy because requireContext only works once attached. Not cancelable, so only
     * showLoginFailure closes it during a login.
     */
    private val progressDialog by lazy {
        ProgressDialog(requireContext()).apply {
            setMessage(getString(com.torleren.component_list.R.string.regLogin_doLogin))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun bindHuawei() {
        //华为渠道才弹出
        if ("huawei" == ProductFlavorsProxy.channelName) {
            thirdLoginPresenter.loginWithChannel(requireActivity())
        }
    }

    override fun removeAccount() {
        //注销账户
        ARouter.getInstance().build("/vip/removeAccount").navigation()
    }

    override fun bindPhone() {
        //用户手机绑定
        if (ServiceLocator.getUserHolder().user?.info?.phone.isNullOrEmpty()) {
            ARouter.getInstance().build("/user/bindMobile").navigation()
        } else {
            ARouter.getInstance().build("/user/showMobile").navigation()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        _presenter = AccountBindPreferencePresenter(this, this)
        refreshUserInfo()
    }

    override fun bindWechat() {
        //微信绑定
        thirdLoginPresenter.loginViaWechat(requireActivity())
    }

    override fun bindQq() {
        //QQ绑定
        thirdLoginPresenter.loginViaQq(requireActivity())
    }

    override fun bindWeibo() {
        //微博绑定
        thirdLoginPresenter.loginViaWeibo(requireActivity())
    }

    /**
     * Called by the hosting activity so the login presenter receives third-party login results.
     */
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        thirdLoginPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun showLoginPrompt() {
        progressDialog.show()
    }

    /**
     * Re-syncing the user makes the newly bound account's name appear in its row summary.
     */
    override fun showLoginSuccess(user: User) {
        refreshUserInfo()
    }

    override fun showLoginFailure(message: String?) {
        message?.let { ToastUtil.show(this, it) }
        progressDialog.cancel()
    }

    private fun refreshUserInfo() {
        CoroutineScopes.lifecycleScope(this).launch {
            // Any non-success result is ignored, so the rows stay as they were, disabled on first
            // load.
            when (val result = ServiceLocator.getUserManager().syncUser()) {
                is LocalResult.Success<User> -> _presenter?.updateSummaries(result.content)
                else -> {}
            }
        }
    }

}
