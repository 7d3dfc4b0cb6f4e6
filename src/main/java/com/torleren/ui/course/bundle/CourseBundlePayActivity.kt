/*
 * Confirms and pays for a course bundle. onCreate reads the bundle from the intent and builds
 * CourseBundlePayBinder for display, discount and coupon choice. It also builds
 * CourseBundlePayPresent, with this activity as both its context and its PayResultListener. The
 * buy button sends the bundle, the chosen coupon and the pay method to the presenter, which
 * answers through createPayDialog and onPayResult.
 */
package com.torleren.ui.course.bundle

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.StatisticsHelper
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundlePayBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.util.presenter.PayResultListener
import kotlinx.coroutines.launch

/**
 * 提交订单
 */
class CourseBundlePayActivity : BaseActivity(), PayResultListener {

    companion object PayIntentFactory {
        /**
         * Read back in onCreate; an intent without it closes the screen.
         */
        private const val BUNDLE_EXTRA = "bundle"

        fun createIntent(
                context: Context,
                bundle: CourseBundle
        ): Intent {
            return Intent(context, CourseBundlePayActivity::class.java).apply {
                putExtra(BUNDLE_EXTRA, bundle)
            }
        }
    }

    private lateinit var contentBinding: CourseBundlePayBinder
    private lateinit var presenter: CourseBundlePayPresent


    private object PayActivityBinder : (View) -> ActivityCourseBundlePayBinding {
        override fun invoke(root: View): ActivityCourseBundlePayBinding {
            return ActivityCourseBundlePayBinding.bind(root)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish returns Unit, so when the extra is missing the elvis both closes the activity and
        // returns from onCreate before any binding.
        val bundle = intent.getParcelableExtra<CourseBundle>(BUNDLE_EXTRA) ?: return finish()
        val binding = setActivityContentAndBind(R.layout.activity_course_bundle_pay, PayActivityBinder)
        contentBinding = CourseBundlePayBinder(this, binding, bundle)
        presenter = CourseBundlePayPresent(this, this)

        // Coupon, pay method and bundle are read from the binder at tap time, so the latest choice
        // is what gets paid.
        binding.gotoBuy.setThrottledClickListener {
            presenter.pay(this, contentBinding.getBundle(), contentBinding.selectedCoupon, contentBinding.getSelectedPayMethod())

            StatisticsHelper.trackEventMap("newknow_classdetail_pay", mapOf("id" to contentBinding.getBundle().id.toString()))
        }
        //点击时弹出优惠券选项
        val buyAction = contentBinding.createBuyAction(this)
        // The action is built once and then used again for every tap on the coupon row.
        binding.couponLayout.setOnClickListener { buyAction.invoke() }

        contentBinding.bindDiscount()
        contentBinding.bind()


        // Runs after bind, so payPrice is read from the bound bundle when the coupon request is
        // made.
        CoroutineScopes.lifecycleScope(this).launch {
            contentBinding.setUsableCoupon(ServiceLocator.couponApi
                    .fetchUsableCoupons(contentBinding.getBundle().id, "course_list", contentBinding.payPrice)
                    .awaitLocalResult())
        }

    }

    @SuppressLint("CheckResult")
    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            ToastUtil.show(this, R.string.ticket_success)

            val dialog = PaySuccessDialog(this)
            // The screen closes only when the success dialog is dismissed, not at the moment
            // payment succeeds.
            dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                finish()
            })
            dialog.show()
        } else {
            // A non-null reason is put into the failure message; a null reason falls back to the
            // plain failure string.
            result.reason?.let {
                ToastUtil.showError(this, getString(R.string.ticket_failed_withReason, it))
            } ?: ToastUtil.showError(this, getString(R.string.ticket_failed))
        }
    }

    /**
     * Shown at once and not dismissable by back or an outside touch; it is returned so the caller
     * can dismiss it.
     */
    override fun createPayDialog(reason: String): DialogInterface {
        return ProgressDialog(this).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }
}
