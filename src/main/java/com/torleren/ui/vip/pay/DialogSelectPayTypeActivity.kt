/*
 * Dialog-styled activity where the user picks a payment gateway for a VIP purchase and can apply a
 * coupon. onCreate builds the pay type from the route extras and raw URI, binds the layout through
 * VipPayTypeItem, then fetches usable coupons in a lifecycle-scoped coroutine. A gateway tap
 * passes the pay type and the coupon selected at that moment to VipPayPresenter.requestPay. The
 * presenter then calls back createPayDialog for a progress dialog and onPayResult, which closes
 * the activity with RESULT_OK on success.
 */
package com.torleren.ui.vip.pay

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogSelectPayTypeBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.aRouterRawUri
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.presenter.PayResultListener
import kotlinx.coroutines.launch

@Route(path = "/vip/pay", extras = 6)
class DialogSelectPayTypeActivity : StatisticsActivity(), PayResultListener {

    /**
     * Assigned in onCreate before any listener that reads it is attached; stays unassigned if
     * onCreate returns early.
     */
    private lateinit var payTypeBinding: VipPayTypeItem

    /**
     * Created on first use and reused for every payment attempt; it cannot be cancelled by back or
     * outside touch, so it stays up until the presenter dismisses it.
     */
    private val progressDialogLazy: Lazy<ProgressDialog> = lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
    private val progressDialog: ProgressDialog
        get() = progressDialogLazy.value

    /**
     * Each call only replaces the message on the shared dialog and shows it; the presenter keeps
     * the returned handle to dismiss it.
     */
    override fun createPayDialog(reason: String): DialogInterface {
        return progressDialog.apply {
            setMessage(reason)
            show()
        }
    }

    private lateinit var presenter: VipPayPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取信息
        val vipPayType = extraSection<VipPretreatmentPayType> { payType ->
            val uri: Uri? = intent.aRouterRawUri?.run { Uri.parse(this) }
            // A missing name becomes an empty string.
            val name = uri?.getQueryParameter("name") ?: ""
            // A missing or non-numeric price becomes 0f, for example price=abc gives 0f.
            val price = uri?.getQueryParameter("price")?.toFloatOrNull() ?: 0f
            VipPretreatmentPayType(payType, name, price)
        } ?: return
        val viewDataBinding = setActivityContentAndBind(
            R.layout.dialog_select_pay_type,
            DialogSelectPayTypeBinding::bind
        )
        payTypeBinding = VipPayTypeItem(viewDataBinding, vipPayType)
        presenter = VipPayPresenter(this, this)
        viewDataBinding.close.setOnClickListener(::onCloseClick)

        payTypeBinding.bind()

        // selectedCoupon is read at click time, so the latest coupon choice is sent with the
        // request.
        payTypeBinding.featureBinding.setOnPayTypeClickListener { _, paymentGateway ->
            presenter.requestPay(this@DialogSelectPayTypeActivity, vipPayType, payTypeBinding.selectedCoupon, paymentGateway)
        }

        // The launcher is created once here and reused on every coupon tap.
        val lancher: () -> Unit = payTypeBinding.createPayLauncher(this)

        viewDataBinding.coupon.setOnClickListener { lancher() }

        //加载红包
        CoroutineScopes.lifecycleScope(this).launch {
            // Coupons are requested for this VIP id under the member type, using the price held by
            // the pay-type item.
            payTypeBinding.setUsableCoupon(
                ServiceLocator.netApi.fetchUsableCoupons(
                    vipPayType.id,
                    "member",
                    payTypeBinding.price
                ).awaitLocalResult()
            )
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * A failed result leaves the activity open so another gateway can be tried; the presenter
     * dismisses the paying dialog either way.
     */
    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
