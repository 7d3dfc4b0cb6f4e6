/*
 * Shows a payment-type picker for an order whose id and detail text arrive as intent extras, and
 * reports the outcome to the caller as an activity result. Tapping a pay type hands the order to
 * JsPaymentPresenter. The presenter shows the progress dialog through createPayDialog and later
 * calls onPayResult, which puts a reason string in the EXTRA_REASON extra and finishes. Activity
 * results received here are forwarded to the presenter, so onCreate must create the presenter
 * before any such result can arrive.
 */
package com.torleren.ui.pay

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.binding.pay.PaymentController
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogJsSelectPayTypeBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.getStringParam
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.writeInt
import com.torleren.util.kotlin.writeString
import org.json.JSONStringer

class JsPaymentActivity : StatisticsActivity(), PayDialogContract {
    companion object {
        private const val EXTRA_ORDER_ID = "id"
        private const val EXTRA_ORDER_DETAIL = "detail"
        const val EXTRA_REASON = "reason"

        /**
         * RESULT_FIRST_USER is 1, so this code is 2, which callers can tell apart from RESULT_OK.
         * The close button finishes without calling setResult, so it leaves RESULT_CANCELED.
         */
        const val RESULT_PAY_FAILED = RESULT_FIRST_USER + 1

        fun createIntent(context: Context, id: String, other: String?) =
            Intent(context, JsPaymentActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, id)
                .putExtra(EXTRA_ORDER_DETAIL, other)!!
    }

    private lateinit var presenter: JsPaymentPresenter

    private val orderId: String by lazy {
        intent.getStringParam(EXTRA_ORDER_ID) ?: ""
    }

    private val detailText: String by lazy {
        intent.getStringParam(EXTRA_ORDER_DETAIL) ?: ""
    }

    /**
     * One lazily built dialog is reused by every createPayDialog call. Back presses and outside
     * touches cannot cancel it, so it stays up until the presenter's callback dismisses it.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = setActivityContentAndBind(R.layout.dialog_js_select_pay_type, DialogJsSelectPayTypeBinding::bind)
        viewBinding.ivClose.setOnClickListener { finish() }
        presenter = JsPaymentPresenter(this, this)

        PaymentController(
            ChannelFlavorFeaturesInterface.VipPay::class.java,
            null,
            viewBinding.tvWeChat, viewBinding.tvAliPay
        ).setOnPayTypeClickListener { _, payType ->
            presenter.startPay(this, orderId, detailText, payType)
        }
    }

    override fun onPayResult(result: PayResult) {
        // Branches are checked in order, so success always wins. A failed API call is serialized
        // whole with Gson. Otherwise the channel's raw result code is written under alipayCode or
        // wechatCode, with -1 when no code was reported, and an unknown method leaves an empty
        // reason.
        val reason = when {
            result.successful -> JSONStringer().`object`()
                .writeInt("order", result.orderId)
                .endObject().toString()

            result.netResultOnApiFail != null -> ServiceLocator.gson.toJson(
                result.netResultOnApiFail
            )

            result.payMethod == "alipay" -> JSONStringer().`object`()
                .writeInt("alipayCode", result.payResultCode ?: -1)
                .endObject().toString()

            result.payMethod == "weixin" -> JSONStringer().`object`()
                .writeInt("wechatCode", result.payResultCode ?: -1)
                .endObject().toString()

            else -> ""
        }
        val intent = Intent().putExtra(EXTRA_REASON, reason)
        if (result.successful) {
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_PAY_FAILED, intent)
        }
        finish()
    }

    override fun createPayDialog(reason: String): DialogInterface = progressDialog.apply {
        setMessage(reason); show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }
}
