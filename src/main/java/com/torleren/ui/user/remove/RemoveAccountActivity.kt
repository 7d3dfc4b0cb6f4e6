/*
 * Runs the account-removal screen. On creation it loads the logoff detail items into a list. A
 * confirm dialog sends the logoff request, and updateDetail then swaps the interests panel for a
 * result panel and records whether removal failed. finish() reads that state: once the interests
 * panel is hidden, it opens the main page and logs the user out unless removal failed.
 */
package com.torleren.ui.user.remove

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.MainNavigator
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.user.RemoveAccountDetailModel
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityRemoveAccountBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.asyncinflater.ViewBinderInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

/**
 *
 * 注销
 **/
@Route(path = "/vip/removeAccount", extras = 2)
public class RemoveAccountActivity : BaseActivity() {
    /**
     * Assigned in onCreate; finish() and updateDetail read it, so neither may run before the
     * layout is bound.
     */
    private lateinit var viewBinding: ActivityRemoveAccountBinding

    /**
     * Set only by updateDetail; it stays false if no logoff response arrived.
     */
    private var removeFailure = false

    override fun finish() {

        val viewBinding = this.viewBinding
        // Once the result is shown, return to the main page and log out unless removal failed
        if (viewBinding.clInterests.visibility == View.GONE) {
            val provider = ARouter.getInstance()
                .build("/main/iProvider")
                .navigation() as MainNavigator

            startActivity(provider.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))

            if (!removeFailure) {
                ServiceLocator.getUserManager().logout(this) { }
            }
        }

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding = setActivityContentAndBind(R.layout.activity_remove_account, ActivityBindingFunction)
        this.viewBinding = viewBinding

        // Opens the main page and then calls finish(), which opens it again with CLEAR_TOP if the
        // result panel is already shown.
        viewBinding.tvBackIndex.setOnClickListener {
            val provider = ARouter.getInstance()
                .build("/main/iProvider")
                .navigation() as MainNavigator

            startActivity(provider.createIntent(this))

            finish()
        }

        viewBinding.tvBack.setOnClickListener {
            finish()
        }

        // Nothing is sent until the positive button is pressed; the cancel button has a null
        // listener, so it only closes the dialog.
        viewBinding.tvDetermine.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.user_remove_account_dialog_title))
                .setMessage(getString(R.string.user_remove_account_dialog_message))
                .setPositiveButton(getString(R.string.user_remove_account_dialog_ok)) { _, _ ->
                    ServiceLocator.userApi.logoff()
                        .compose(NetResultRxUtil.transformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The response is observed on the main thread because updateDetail
                            // changes views; on error the default consumer runs and the interests
                            // panel stays visible.
                            updateDetail(it.content)
                        }, RxJavaUtil.defaultErrorConsumer())
                }
                .setNegativeButton(getString(R.string.user_remove_account_dialog_cancel), null)
                .show()
        }
        CoroutineScopes.lifecycleScope(this).launch {
            val result = ServiceLocator.userApi.getLogoffDetail().awaitLocalResult()
            // A null or empty result shows tvSummary instead of llRight, and no items are
            // injected.
            val empty = result == null || result.isEmpty()

            viewBinding.llRight.isVisible = !empty
            viewBinding.tvSummary.isVisible = empty

            if (!empty && result!= null) {
                ViewBinderInjector.injectAsync(viewBinding.llInterests, result, RemoveAccountItemBinder())
            }

        }

    }

    private fun updateDetail(result: RemoveAccountDetailModel?) {
        // isVisible = false sets GONE, the state finish() checks for.
        viewBinding.clInterests.isVisible = false
        viewBinding.llResult.isVisible = true

        viewBinding.tvDoneTitle.text = result?.title
        viewBinding.tvDoneSummary.text = result?.info

        removeFailure = result?.isRemoveFailure()!!
    }

}
