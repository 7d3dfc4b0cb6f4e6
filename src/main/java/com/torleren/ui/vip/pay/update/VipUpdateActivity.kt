/*
 * Shows the upgrade screen for a target VIP level read from the "id" intent parameter, which
 * defaults to 0. onCreate binds the layout, builds a VipUpdateBinder whose callbacks open the
 * price explanation dialog or route to /vip/pay, then loads the upgrade detail in a lifecycle
 * coroutine while the refresher spins. The pay screen's result is passed back to this activity's
 * caller, and then this screen closes.
 */
package com.torleren.ui.vip.pay.update

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.PriceExplain
import com.torleren.bean.vip.VipUpdateInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipUpdateBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.vip.pay.UpgradePriceDescriptionDialog
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.getIntParam
import com.torleren.util.kotlin.setActivityContentAndBind
import kotlinx.coroutines.launch

/**
 * @desc：VIP升级功能
 */
@Route(path = "/vip/upgrade", extras = 6)
class VipUpdateActivity : BaseActivity() {

    companion object {
        const val NO_REQUEST = 0
        /**
         * Request code for the pay screen, matched in onActivityResult to relay its outcome.
         */
        const val REQUEST_PAY = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetVipLevelId = intent.getIntParam("id") ?: 0
        val binding = setActivityContentAndBind(R.layout.activity_vip_update) {
            ActivityVipUpdateBinding.bind(it)
        }
        val binder = object : VipUpdateBinder(this, binding) {
            override fun onPriceExplain(explain: PriceExplain) {
                UpgradePriceDescriptionDialog(this@VipUpdateActivity, explain).show()
            }

            override fun onUpgrade(info: VipUpdateInfo) {
                // Sends the level info, converted together with targetVipLevelId, under the
                // "detail" key and waits for a result tagged REQUEST_PAY.
                ARouter.getInstance().build("/vip/pay")
                    .withParcelable("detail", info.toParcelable(targetVipLevelId))
                    .navigation(this@VipUpdateActivity, REQUEST_PAY)
            }
        }
        binding.refresher.isRefreshing = true
        CoroutineScopes.lifecycleScope(this).launch {
            val update = ServiceLocator.vipApi.getUpgradeDetail(targetVipLevelId).awaitLocalResult()
            // A null result leaves the views unbound, but the refresher is still stopped below.
            if (update != null) {
                binder.bind(update)
            }
            binding.refresher.isRefreshing = false
            // Disabled after the single load, so pulling down afterwards starts no spinner.
            binding.refresher.isEnabled = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAY){
            // Copies the pay screen's result code and data onto this activity before finishing, so
            // the caller sees the outcome of the whole upgrade flow.
            setResult(resultCode, data)
            finish()
        }
    }

}
