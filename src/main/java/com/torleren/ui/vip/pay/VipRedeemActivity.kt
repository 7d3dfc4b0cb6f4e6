/*
 * Redeems a VIP code in two requests. Tapping finish queries the typed code and shows the returned
 * message in a confirm dialog. Confirming sends the exchange request and shows a success dialog.
 * Dismissing that dialog sets RESULT_OK and closes the activity. A null result at either step ends
 * the flow silently.
 */
package com.torleren.ui.vip.pay

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipRedeemBinding
import com.torleren.retrofitUtil.VipApi
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

@Route(path = "/vip/redeem", extras = 6)
class VipRedeemActivity : BaseActivity() {

    private lateinit var binding: ActivityVipRedeemBinding

    /**
     * The API is obtained once, when the activity is constructed.
     */
    private val api: VipApi = ServiceLocator.getVipApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setActivityContentAndBind(R.layout.activity_vip_redeem, ActivityVipRedeemBinding::bind)
        binding.ivClean.setOnClickListener { binding.edInput.text = null }
        binding.tvFinish.setOnClickListener {
            // This runs on the main dispatcher because it reads the EditText and builds dialogs.
            // If the query yields null, the coroutine returns without showing any dialog.
            CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
                // 获取输入框内容（兑换码）
                val code = binding.edInput.text.toString()
                // 发送请求
                val message = awaitRedeemResult(api.queryVipCode(code)) ?: return@launch
                // The same string resource serves as both the dialog title and the confirm button
                // label.
                val title = R.string.vipRedeem_queryTitle
                val alertDialog = AlertDialog.Builder(this@VipRedeemActivity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(title) { _, _ ->
                        // 兑换
                        redeem(code)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                // The cancel button is recoloured when the dialog is shown.
                alertDialog.setOnShowListener {
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        0xFFA6A6A6.toInt()
                    )
                }
                alertDialog.show()
            }
        }
    }

    /**
     * 等待请求完成，期间显示进度条
     */
    private suspend fun awaitRedeemResult(call: Call<NetResult<String>>) = withContext(Dispatchers.Main) {
        // The progress dialog cannot be dismissed by touching outside it, so the user waits for
        // the request.
        val progressDialog = ProgressDialog(this@VipRedeemActivity).apply {
            setMessage("Waiting...")
            setCanceledOnTouchOutside(false)
        }
        progressDialog.show()

        try {
            // This value becomes the method's result. Callers treat null as "show nothing".
            call.awaitLocalResult()
        } finally {
            // The finally block dismisses the progress dialog even if the await throws or the
            // coroutine is cancelled; the exception still propagates.
            progressDialog.dismiss()
        }
    }

    /**
     * 执行兑换
     */
    private fun redeem(code: String) {
        // Each confirm tap launches a separate exchange request.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            // On a null result the activity stays open and no success dialog appears.
            val message = awaitRedeemResult(api.exchangeVipCode(code)) ?: return@launch
            AlertDialog.Builder(this@VipRedeemActivity)
                .setTitle(R.string.vipRedeem_successTitle)
                .setMessage(message)
                .setOnDismissListener {
                    // RESULT_OK is set only after a successful exchange, and only once the success
                    // dialog is dismissed.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .show()
        }
    }
}
