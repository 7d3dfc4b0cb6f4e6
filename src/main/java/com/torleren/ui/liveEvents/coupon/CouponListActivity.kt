/*
 * Shows the coupon screen as a pager of three CouponListFragment pages, one per CouponConstants
 * status, tied to a tab strip. The options menu opens either a help screen or a dialog for
 * exchanging a coupon code. In the exchange flow, showCodeInputDialog strips spaces from the code
 * and rejects an empty one. It then hides the keyboard and hands the code to requestExchange. That
 * method shows a blocking progress dialog, calls the coupon service, and on success reloads the
 * unused page. viewBinding must be set in onCreate before any of this runs, because the success
 * path reads the pager from it.
 */
package com.torleren.ui.liveEvents.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.InputDialogBuilder
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.binder.TabItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCouponListBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.liveEvents.CouponFaqActivity
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.FragmentPagerUtil
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.FragmentInstancePagerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/mine/coupon", extras = 2)
class CouponListActivity : BaseActivity() {

    /**
     * Assigned in onCreate; requestExchange reads viewPager from it inside its success callback.
     */
    private lateinit var viewBinding: ActivityCouponListBinding

    /**
     * The Disposable returned by subscribe is discarded; the lifecycle binding ends the stream
     * instead.
     */
    @SuppressLint("CheckResult")
    private fun requestExchange(text: EditText, code: String) {
        val context = this
        // The progress dialog cannot be cancelled by touch or back, so it stays up until the
        // success path dismisses it or the error consumer it is passed to handles it.
        ProgressDialog(context).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }.also { dialog ->
            dialog.show()
            // The NetResultRxUtil transformer is applied first, then the lifecycle binding, and
            // results are delivered on the main thread because the callback touches views and
            // dialogs.
            ServiceLocator.userApiService.fetchCouponByWord(code)
                .compose(NetResultRxUtil.transformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This clears the input field belonging to the code dialog, which was passed
                    // in even though that dialog has already been dismissed.
                    text.text = null

                    //关闭对话框
                    dialog.dismiss()
                    // After the toast, the page at index TAB_UNUSED (0) is looked up. If no
                    // fragment is found or it is not a CouponListFragment, the chain stops and
                    // nothing reloads.
                    ToastUtil.show(context, R.string.coupon_exchangeSuccess)
                    //刷新已经展示的列表
                    FragmentPagerUtil.findFragment(
                        viewBinding.viewPager,
                        supportFragmentManager,
                        CouponConstants.TAB_UNUSED
                    )
                        ?.let { f -> f as? CouponListFragment }
                        ?.requestData(true)
                }, RxJavaUtil.dialogErrorConsumer(dialog))
        }
    }

    private fun showCodeInputDialog() {
        // The same string serves as the field hint and as the empty-code toast.
        val errorId = R.string.coupon_codeEmpty
        val dialog = InputDialogBuilder(this)
            .setTitle(R.string.coupon_codeCommit)
            .setSingleLine()
            .setHintRes(errorId)
        dialog.setPositiveButton(
            android.R.string.ok
        ) { d, _ ->
            val code = dialog.getEditText().text.toString().replace(" ", "")
            // Spaces are removed before the check: "AB 12 " becomes "AB12", while an all-space
            // entry becomes empty, shows the toast and skips d.dismiss.
            if (code.isEmpty()) ToastUtil.show(dialog.getContext(), errorId) else {
                // 得到InputMethodManager的实例
                (dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    dialog.getEditText().windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                ) //输入法收起
                // The keyboard is hidden and focus cleared before the request starts and the
                // dialog closes.
                dialog.getEditText().clearFocus()
                //根据输入的字符进行提交
                requestExchange(dialog.getEditText(), code)
                d.dismiss()
            }
        }.setNegativeButton(android.R.string.cancel, null)
            .setOnShowCallback(DialogButtonColorizer)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setActivityContentAndBind<ActivityCouponListBinding>(
            R.layout.activity_coupon_list,
            ActivityCouponListBinding::bind
        )
        // Pages are added in the order 0, 1, 2, matching the CouponConstants values.
        // requestExchange relies on this, since it finds the unused page by the TAB_UNUSED index.
        viewBinding.viewPager.apply {
            adapter =
                FragmentInstancePagerAdapter(supportFragmentManager).apply {
                    //未使用的优惠券
                    addPage(
                        CouponListFragment::class.java,
                        getString(R.string.couponTitle_unused),
                        UnusedCouponTabFactory
                    )

                    //已使用的优惠券
                    addPage(
                        CouponListFragment::class.java,
                        getString(R.string.couponTitle_used),
                        UsedCouponTabFactory
                    )

                    //失效的优惠券
                    addPage(
                        CouponListFragment::class.java,
                        getString(R.string.couponTitle_expired),
                        ExpiredCouponTabFactory
                    )
                }
        }
        viewBinding.tabs.apply {
            // Tab views are created by a TabItemBinder built from the same pager that the tabs are
            // then linked to.
            setChildTabViewCreator(TabItemBinder(viewBinding.viewPager))
            setupWithViewPager(viewBinding.viewPager, false)
        }
    }

    /**
     * Each factory object is a function passed to addPage, and every call builds a new fragment
     * for one status constant.
     */
    private object UnusedCouponTabFactory : () -> CouponListFragment {
        override operator fun invoke(): CouponListFragment {
            return CouponListFragment.newInstance(CouponConstants.TAB_UNUSED)
        }
    }

    private object UsedCouponTabFactory : () -> CouponListFragment {
        override operator fun invoke(): CouponListFragment {
            return CouponListFragment.newInstance(CouponConstants.TAB_USED)
        }
    }

    private object ExpiredCouponTabFactory : () -> CouponListFragment {
        override operator fun invoke(): CouponListFragment {
            return CouponListFragment.newInstance(CouponConstants.TAB_EXPIRED)
        }
    }

    /**
     * Returning true makes the inflated menu display.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_coupon_choose, menu)
        return true
    }

    /**
     * Item ids other than help and code fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //优惠券的帮助 和 门票码兑换
        if (item.itemId == R.id.action_help) {
            startActivity(Intent(this, CouponFaqActivity::class.java))
            return true
        } else if (item.itemId == R.id.action_code) {
            showCodeInputDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passed to setOnShowCallback so the button colours are applied once the dialog is showing,
     * when getButton can return its buttons.
     */
    private object DialogButtonColorizer : (AlertDialog) -> Unit {
        /**
         * The hex literal exceeds Int.MAX_VALUE and is typed Long, so toInt keeps its 32 ARGB bits
         * as the Int that setTextColor takes.
         */
        const val dialogPositiveColor = 0xFF622FA4.toInt()

        const val dialogNegativeColor = 0xFF999999.toInt()

        fun applyButtonColors(dialog: AlertDialog) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogPositiveColor)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(dialogNegativeColor)
        }

        override operator fun invoke(dialog: AlertDialog) {
            applyButtonColors(dialog)
        }
    }
}
