/*
 * Shows a bottom purchase dialog for one course and reacts to the payment outcome. showBuyDialog
 * sends users who are not logged in to the login route. Otherwise it loads usable coupons and the
 * pretreatment course side by side, then builds the fragment with all three values packed into its
 * arguments. onCreate unpacks them into a BuyCourseSession, which drives the layout and supplies
 * the values for the pay and coupon clicks. Results come back through onPayResult; on success the
 * course is either handed to the hosting activity's callback or refetched and pushed to the
 * activity.
 */
package com.torleren.ui.course.buy

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.component_course.R
import com.torleren.component_course.databinding.DialogBuyCourseBinding
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.course.CourseRepository
import com.torleren.ui.course.audio.CourseLessonListFragment
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.CourseUtils
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.launchWithDialog
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.util.presenter.PayResultListener
import kotlinx.coroutines.async

internal class BuyCourseDialogFragment : AppCompatDialogFragment(), PayResultListener {

    /**
     * If the hosting activity implements this, it takes over the step after payment; otherwise
     * buyCourse refetches the course and casts the activity to CourseUpdater.
     */
    interface BuyCourseDialogCallback{
        /**
         * 购买课程请求
         */
        fun onPurchaseRequested()
    }

    companion object {
        /**
         * Argument keys, written by createFragment and read back in onCreate.
         */
        private const val KEY_PRE_COURSE = "preCourse"
        private const val KEY_COURSE = "course"
        private const val KEY_USABLE_COUPON = "usableCoupon"
        /**
         * 展示购买课程弹窗
         * @param context Context 弹窗所有者，在内部使用上下文生成[ProgressDialog]
         * @param manager FragmentManager 弹窗事务管理器
         * @param course Course 要购买的课程对象（不能为空）
         */
        fun showBuyDialog(context: Context, manager: FragmentManager, course: Course) {
            // With no user there is no purchase: the user is routed to login and no network call
            // is made.
            if (ServiceLocator.userHolder.user == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation()
                return
            }
            val dialog = ProgressDialog(context).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            dialog.launchWithDialog {
                // The coupon lookup runs concurrently with the pretreatment request below, so the
                // two waits overlap.
                val deferredUsableCoupon = async {
                    ServiceLocator.userApiService.fetchUsableCoupons(
                        course.id,
                        "course",
                        0.0f
                    ).awaitLocalResult()
                }.apply {
                    start()
                }

                val preCourse = ServiceLocator.courseApi.getPretreatmentCourse(
                    course.id
                ).awaitLocalResult()

                // Without pretreatment data no dialog is shown, and the coupon result is never
                // awaited.
                if (preCourse == null) {
                    return@launchWithDialog
                }

                val usableCoupon = deferredUsableCoupon.await()

                createFragment(
                    course = course,
                    preCourse = preCourse,
                    usableCoupon = usableCoupon
                ).show(manager, "BuyCourseDialogFragment")
            }
        }

        private fun createFragment(
            course: Course,
            preCourse: PretreatmentCourse,
            usableCoupon: UsableCoupon?
        ): BuyCourseDialogFragment {
            return BuyCourseDialogFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable(KEY_COURSE, course)
                    putParcelable(KEY_PRE_COURSE, preCourse)
                    putParcelable(KEY_USABLE_COUPON, usableCoupon)
                }
                // Title-less bottom style; the width and gravity are set later in onViewCreated.
                setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomBuyTicket)
            }
        }
    }

    private lateinit var viewModel: BuyCourseSession
    private lateinit var viewBinding: DialogBuyCourseBinding
    /**
     * Created in onViewCreated; until then the safe calls on it do nothing.
     */
    private var presenter: BuyCoursePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preCourse: PretreatmentCourse? = arguments?.getParcelable(KEY_PRE_COURSE)
        val course: Course? = arguments?.getParcelable(KEY_COURSE)
        val usableCoupon: UsableCoupon? = arguments?.getParcelable(KEY_USABLE_COUPON)

        // Course and pretreatment data are both required; a missing coupon is tolerated and passed
        // as null.
        if (course != null && preCourse != null) {
            viewModel = BuyCourseSession(course, preCourse, usableCoupon)
        } else {
            dismiss()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogBuyCourseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachBinding(viewBinding)
        viewModel.refresh()
        presenter = BuyCoursePresenter(this, this)

        viewBinding.ivClose.setOnClickListener { dismiss() }

        // Throttled so rapid taps do not start several payments. Course, coupon and pay type are
        // read from the session at tap time, so a newly picked coupon is used.
        viewBinding.tvGotoPay.setThrottledClickListener {
            presenter?.pay(requireActivity(), viewModel.getCourse(), viewModel.getCoupon(), viewModel.getPayType())
        }

        // Built once per view; if it is null, tapping the coupon row does nothing.
        val couponLauncher = viewModel.createCourseLauncher(this@BuyCourseDialogFragment)
        viewBinding.flCoupon.setOnClickListener {
            couponLauncher?.invoke()
        }

        val dialog = dialog
        // Applied only when shown as a dialog: full width (-1, MATCH_PARENT), wrap-content height
        // (-2), pinned to the bottom.
        if (showsDialog && dialog != null) {
            dialog.window?.apply {
                setLayout(-1, -2)
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun buyCourse(){
        val activity = requireActivity()
        if (activity is BuyCourseDialogCallback){
            // 购买课程请求（由外部接收）
            activity.onPurchaseRequested()
        }else{
            val progressDialog = ProgressDialog(requireContext()).apply {
                setCanceledOnTouchOutside(false)
                setMessage("Waiting...")
            }.also {
                it.show()
            }

            val course = viewModel.getCourse()
            // Marked bought locally before the refetch, so the activity receives a bought course
            // even when the request fails.
            course.bought = 1
            CourseRepository.fetchCourse(this, course)
                .subscribe({
                    // On success the fetched content is copied into course before the activity
                    // refreshes with false.
                    CourseUtils.copy(course, it.content)
                    (requireActivity() as CourseLessonListFragment.CourseUpdater).refreshCourse(course, false)
                    progressDialog.dismiss()
                    this@BuyCourseDialogFragment.dismiss()
                }, {
                    (requireActivity() as CourseLessonListFragment.CourseUpdater).refreshCourse(course, true)
                    progressDialog.dismiss()
                    dismiss()
                    RxJavaUtil.ignoreError(it)
                })
        }
    }

    @SuppressLint("CheckResult")
    override fun onPayResult(result: PayResult) {

        // Success first starts the bought-state update, then shows a toast, the success dialog and
        // the presenter's after-pay hint for the same course.
        if (result.successful) {
            buyCourse()

            ToastUtil.show(this, R.string.ticket_success)
            val paySuccessDialog = PaySuccessDialog(requireContext())
            paySuccessDialog.show()

            val activity = requireActivity()
            presenter?.loadAfterPayHint(activity, activity, viewModel.getCourse())
        } else {
            // The message includes the reason when the result carries one; otherwise the generic
            // failure text is used.
            val errorText = result.reason?.let { getString(R.string.ticket_failed_withReason, it) } ?: getString(R.string.ticket_failed)
            ToastUtil.showError(
                this@BuyCourseDialogFragment,
                errorText
            )
            presenter?.fetchCourse(result.orderId)
        }

    }

    /**
     * Shows a non-cancellable progress dialog with the given message right away and returns it, so
     * the caller can dismiss it.
     */
    override fun createPayDialog(reason: String): DialogInterface = ProgressDialog(requireContext()).apply {
        setMessage(reason)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        show()
    }
}
