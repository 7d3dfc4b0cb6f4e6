/*
 * Login screen that can pre-fill the phone number from the launching intent and, on channel
 * devices, offers a one-tap channel login whose result decides how the screen closes. onCreate
 * sets up the views; the click handler checks the EULA box, then hands off to
 * OneKeyVerifyChannelFlavorFeatures.onLogin and awaits its callback result in the activity's
 * lifecycle scope.
 */
package com.torleren.ui.user.regLogin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitResultOrNull
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.general.OneKeyVerifyChannelFlavorFeatures
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * 登录activity
 *
 */
@Route(path = "/user/loginImpl", extras = 1)
open class LoginActivity : BaseLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //插入手机号的内容
        val phoneFromIntent = intent.getStringExtra("phone")
        if (!TextUtils.isEmpty(phoneFromIntent)) {

            viewBinding.edPhone.apply {
                setText(phoneFromIntent)
                isFocusable = false
            }

            //弹键盘
            viewBinding.edPassword.apply {
                // Runs 500 ms later, posted with this activity as its owner.
                StatisticsActivity.postDelayedFrom(
                        this@LoginActivity,
                        {
                            requestFocus()
                            viewBinding.edPhone.isFocusable = true
                            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let {
                                it.showSoftInput(this, 0)
                            }
                        },
                        500
                )
            }
        }

        viewBinding.tvChannelLogin.apply {
            // The channel login entry is shown only on channel devices.
            visibility = if (OneKeyVerifyChannelFlavorFeatures.isChannelDevice()) View.VISIBLE else View.GONE
        }
        viewBinding.tvChannelLogin.setOnClickListener { onLoginClick(this) }
    }

    private fun LoginActivity.onLoginClick(activity: LoginActivity) {
        // Without the EULA box checked, a toast is shown and no login starts.
        if (!viewBinding.cbEula.isChecked) {
            ToastUtil.show(this, R.string.regLogin_needEula)
            return
        }

        OneKeyVerifyChannelFlavorFeatures.onLogin(activity, activity) {
            CoroutineScopes.lifecycleScope(this@LoginActivity).launch {
                // A null callback value or a null awaited result does nothing, so the screen stays
                // open.
                it?.awaitResultOrNull()?.run {
                    when (status) {
                        // Status 1 returns RESULT_OK; 2 shows a failure toast; 0 closes silently;
                        // other values leave the screen open.
                        1 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        2 -> {
                            ToastUtil.show(this@LoginActivity, R.string.regLogin_fail)
                            finish()
                        }
                        0 -> {
                            finish()
                        }
                        else -> {
                        }
                    }
                }
            }
        }

    }
}
