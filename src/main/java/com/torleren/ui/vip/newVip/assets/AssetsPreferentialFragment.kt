/*
 * Builds the coupon page of the asset center: three coupon lists in a ViewPager, with a RadioGroup
 * tab strip kept in sync with the pager. It also adds a button that opens a dialog for entering a
 * redeem code, and a link to the coupon help screen. A code that is not blank after spaces are
 * removed goes to fetchCouponByWord behind a progress dialog that cannot be cancelled. On success
 * the list on page 0 is refreshed.
 */
package com.torleren.ui.vip.newVip.assets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.InputDialogBuilder
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.liveEvents.CouponFaqActivity
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsCouponListFragment
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.FragmentPagerUtil
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.view.asyncinflater.ViewInflaterInjector.ViewFactoryAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 资产中心->优惠券列表
 */
class AssetsPreferentialFragment : BaseAssetsFragment() {

    /**
     * Pages are added in this order, so the first argument 0, 1 and 2 matches the page index and
     * the unused, used and expired titles. Page 0 is the one refreshed after a successful
     * exchange.
     */
    override fun createPagerAdapter(): PagerAdapter {
        val adapter = FragmentInstancePagerAdapter(childFragmentManager)
        adapter.addPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_unused)) {
            AssetsCouponListFragment.newInstance(0, 3, "优惠券")
        }
        adapter.addPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_used)) {
            AssetsCouponListFragment.newInstance(1, 3, "优惠券")
        }
        adapter.addPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_expired)) {
            AssetsCouponListFragment.newInstance(2, 3, "优惠券")
        }
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = createPagerAdapter()
        viewBinding.vpContent.setAdapter(adapter)
        // A limit equal to the page count (3 here) keeps every page fragment alive rather than
        // destroying the pages that are off screen.
        viewBinding.vpContent.offscreenPageLimit = adapter.count
        // Inflates one tab per page index 0 to count-1. The factory sets each RadioButton's id to
        // its index, so a checked id can be used directly as a pager position.
        ViewInflaterInjector.inflateItems(viewBinding.rgTabs, (0 until adapter.count), CouponTabItemFactory(adapter))
        // Keeps the tabs in step with swipes. RadioGroup.check returns early for an id that is
        // already checked, so this listener and the one below do not call each other in a loop.
        viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewBinding.rgTabs.check(position)
            }
        })
        viewBinding.rgTabs.setOnCheckedChangeListener { group, checkedId ->
            viewBinding.vpContent.currentItem = checkedId
        }
        // Checking tab 0 fires the listener above, which moves the pager to page 0.
        viewBinding.rgTabs.check(0)
        // The code-entry button and the help link are shown only on this page, not by the base
        // class.
        viewBinding.fabAdd.visibility = View.VISIBLE
        viewBinding.fabAdd.setOnClickListener { showCodeInputDialog() }

        viewBinding.tvUseNotice.visibility = View.VISIBLE
        viewBinding.tvUseNotice.setOnClickListener {
            startActivity(Intent(requireContext(), CouponFaqActivity::class.java))
        }
    }

    /**
     * 添加兑换码
     */
    private fun showCodeInputDialog() {
        InputDialogBuilder(requireContext())
            .setTitle(R.string.coupon_codeCommit)
            .setSingleLine()
            .setHintRes(R.string.coupon_codeEmpty)
            .also {
                it.setPositiveButton(android.R.string.ok) { d, _ ->
                    val code = it.getEditText().text.toString().replace(" ", "")
                    if (code.isEmpty()) {
                        ToastUtil.show(it.getContext(), R.string.coupon_codeEmpty)
                    } else {
                        (it.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(it.getEditText().windowToken, 2)
                        it.getEditText().clearFocus()
                        // The EditText is passed along so the success handler can clear it. The
                        // request starts before this dialog is dismissed.
                        requestCouponExchange(it.getEditText(), code)
                        d.dismiss()
                    }
                }
                it.setNegativeButton(android.R.string.cancel, null)
            }
            .setOnShowCallback(DialogButtonStyler)
            .show()
    }

    //对话框配置
    private object DialogButtonStyler : (AlertDialog) -> Unit {
        /**
         * It runs as the on-show callback, after the buttons exist. The hex literals are larger
         * than Int.MAX_VALUE, so Kotlin types them as Long, and toInt() turns them into the signed
         * Int the color setter takes.
         */
        override fun invoke(dialog: AlertDialog) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(0xFF622FA4.toInt())// 按钮
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(0xFF999999.toInt())// 按钮
        }
    }

    /**
     * 请求兑换优惠券
     */
    @SuppressLint("CheckResult")
    private fun requestCouponExchange(editText: EditText, code: String) {
        // The dialog cannot be cancelled by touching outside or pressing back, so the user cannot
        // interact while the request is pending. It is dismissed in the success handler or handed
        // to the error consumer below.
        val progressDialog = ProgressDialog(requireContext())
            .apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        // The subscription is bound to this fragment's lifecycle and results are observed on the
        // main thread, because both callbacks touch views and dialogs.
        ServiceLocator.userApiService
            .fetchCouponByWord(code)
            .compose(NetResultRxUtil.transformer())
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                editText.setText(null)
                progressDialog.dismiss()
                ToastUtil.show(this, R.string.coupon_exchangeSuccess)
                // The new coupon belongs in the unused list, which createPagerAdapter placed at
                // index 0, so only that page is told to refresh.
                val fragment = FragmentPagerUtil.findFragment(viewBinding.vpContent, childFragmentManager, 0)
                (fragment as AssetsCouponListFragment).showRefresh(true)
            }, RxJavaUtil.dialogErrorConsumer(progressDialog))
    }

    /**
     * 页签工厂，头部
     */
    class CouponTabItemFactory(private val  adapter: PagerAdapter) : ViewFactoryAdapter<RadioGroup, Int> {

        /**
         * 填充页签
         */
        override fun createView(inflater: LayoutInflater, parent: RadioGroup): View {
            // attachToRoot is false, so the view comes back unattached to the RadioGroup.
            return inflater.inflate(R.layout.item_vip_assets_preferential_tab, parent, false)
        }

        override fun bindView(view: View, data: Int) {
            (view as RadioButton)
                .apply {
                    // Using the page index as the view id is what lets the checked-change listener
                    // treat checkedId as a pager position.
                    id = data
                    text = adapter.getPageTitle(data)
                }
        }

    }

}
